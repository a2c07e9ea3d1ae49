package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

/**
 * Checked exception whose message joins a text and an audio format's string form, separated by a
 * space.
 */
public final class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(String msg, AudioFormat fmt) {
        super(new StringBuilder(msg).append(" ").append(fmt).toString());
    }

    /**
     * Uses the fixed prefix "Unhandled input format:", so the message reads that text, a space,
     * then the format.
     */
    public UnsupportedFormatException(AudioFormat fmt) {
        this("Unhandled input format:", fmt);
    }
}
