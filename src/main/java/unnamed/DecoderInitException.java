package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException;

public final class DecoderInitException extends Exception
{
    public final MediaCodecInfo decoderInfo;
    public final String diagnosticInfo;
    public final String fallbackKey;
    public final boolean recoverable;
    
    public DecoderInitException(final Format classInfo, final DecoderQueryException cause, final boolean b, final int i) {
        // A negative code gets "neg_" and its absolute value; for example, i = -5 gives a key
        // ending "_neg_5". diagnosticInfo comes from classInfo.sampleMimeType, and decoderInfo is null.
        this("Decoder init failed: [" + i + "], " + classInfo, cause, classInfo.sampleMimeType, b, null, "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + ((i < 0) ? "neg_" : "") + Math.abs(i));
    }
    
    public DecoderInitException(final String s, final Throwable t, final String diagnosticInfo, final boolean recoverable, final MediaCodecInfo decoderInfo, final String fallbackKey) {
        super(s, t);
        this.diagnosticInfo = diagnosticInfo;
        this.recoverable = recoverable;
        this.decoderInfo = decoderInfo;
        this.fallbackKey = fallbackKey;
    }
}
