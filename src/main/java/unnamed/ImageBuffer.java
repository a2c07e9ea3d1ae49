package unnamed;

import androidx.media3.exoplayer.image.ImageOutputBuffer;

/** An output buffer of a CoverArtDecoder; release() hands it back to that decoder for reuse. */
public final class ImageBuffer extends ImageOutputBuffer {

    private final CoverArtDecoder decoder;

    public ImageBuffer(CoverArtDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public void release() {
        decoder.releaseOutputBuffer(this);
    }
}
