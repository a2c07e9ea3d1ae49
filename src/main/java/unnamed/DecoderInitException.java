/*
 * Checked exception for a media decoder that failed to initialize, carrying the MIME type, whether
 * a secure decoder was required, codec info and a diagnostic string.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException;

public final class DecoderInitException extends Exception
{
    public final MediaCodecInfo codecInfo;
    public final String mimeType;
    public final String customDiagnosticInfo;
    public final boolean secureDecoderRequired;
    
    /**
     * The message is "Decoder init failed: [code], " followed by the format's toString.
     */
    public DecoderInitException(final Format format, final DecoderQueryException cause, final boolean secureDecoderRequired, final int errorCode) {
        // A negative code gets "neg_" and its absolute value; for example, errorCode = -5 gives a string
        // ending "_neg_5". mimeType comes from format.sampleMimeType, and codecInfo is null.
        this("Decoder init failed: [" + errorCode + "], " + format, cause, format.sampleMimeType, secureDecoderRequired, null, "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + ((errorCode < 0) ? "neg_" : "") + Math.abs(errorCode));
    }
    
    /**
     * Stores the four extra fields as given without checks; message and cause go to Exception.
     */
    public DecoderInitException(final String message, final Throwable cause, final String mimeType, final boolean secureDecoderRequired, final MediaCodecInfo codecInfo, final String customDiagnosticInfo) {
        super(message, cause);
        this.mimeType = mimeType;
        this.secureDecoderRequired = secureDecoderRequired;
        this.codecInfo = codecInfo;
        this.customDiagnosticInfo = customDiagnosticInfo;
    }
}
