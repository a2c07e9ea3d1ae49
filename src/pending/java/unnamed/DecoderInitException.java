package unnamed;

public final class DecoderInitException extends Exception
{
    public final dx2 decoderInfo;
    public final String diagnosticInfo;
    public final String fallbackKey;
    public final boolean recoverable;
    
    public DecoderInitException(final hn1 classInfo, final ix2 cause, final boolean b, final int i) {
        // A negative code gets "neg_" and its absolute value; for example, i = -5 gives a key
        // ending "_neg_5". diagnosticInfo comes from classInfo.p, and decoderInfo is null.
        this("Decoder init failed: [" + i + "], " + classInfo, cause, classInfo.p, b, null, "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + ((i < 0) ? "neg_" : "") + Math.abs(i));
    }
    
    public DecoderInitException(final String s, final Throwable t, final String diagnosticInfo, final boolean recoverable, final dx2 decoderInfo, final String fallbackKey) {
        super(s, t);
        this.diagnosticInfo = diagnosticInfo;
        this.recoverable = recoverable;
        this.decoderInfo = decoderInfo;
        this.fallbackKey = fallbackKey;
    }
}
