package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** A player analytics listener that gets each new audio input format through report. */
public interface Reporter extends AnalyticsListener {
    void report(EventTime eventTime, Format format);

    @Override
    default void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        report(eventTime, format);
    }
}
