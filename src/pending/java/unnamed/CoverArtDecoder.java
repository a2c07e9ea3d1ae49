package unnamed;

import android.graphics.Point;

import ca.pritanex.umihi.music.audio.PlaybackService;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Single-slot image decoder with one input buffer and one output buffer.
 */
public final class CoverArtDecoder extends SimpleDecoder {

    public final int maxImageSize;

    public final PlaybackService playbackService;

    public CoverArtDecoder(PlaybackService playbackService) {
        super(new DecoderInputBuffer[1], new ImageBuffer[1]);
        this.playbackService = playbackService;
        // -1 means the size limit is derived again on each decode.
        this.maxImageSize = -1;
    }

    @Override
    public final DecoderOutputBuffer createOutputBuffer() {
        return new ImageBuffer(this);
    }

    @Override
    public final DecoderException decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset) {
        ImageBuffer imageBuffer = (ImageBuffer) outputBuffer;
        ByteBuffer byteBuffer = inputBuffer.data;
        byteBuffer.getClass();
        // The bitmap is decoded from the backing array, starting at index 0, for remaining()
        // bytes. The buffer must therefore be array-backed with a zero array offset.
        Checks.checkState(byteBuffer.hasArray());
        Checks.checkArgument(byteBuffer.arrayOffset() == 0);
        DecoderException exception = null;
        try {
            int maxSize = this.maxImageSize;
            if (maxSize == -1) {
                PlaybackService playbackService = this.playbackService;
                if (playbackService != null) {
                    Point displaySize = Util.getCurrentDisplayModeSize(playbackService);
                    int width = displaySize.x;
                    int height = displaySize.y;
                    Format format = inputBuffer.format;
                    if (format != null) {
                        int tilesHorizontal = format.tileCountHorizontal;
                        if (tilesHorizontal != -1) {
                            width *= tilesHorizontal;
                        }
                        int tilesVertical = format.tileCountVertical;
                        if (tilesVertical != -1) {
                            height *= tilesVertical;
                        }
                    }
                    // The limit is twice the larger display side minus 1, after scaling by the
                    // tile counts; a 1080 by 2400 display with no tiles gives 4799. Without a
                    // service the limit is 4096.
                    maxSize = (Math.max(width, height) << 1) - 1;
                } else {
                    maxSize = 4096;
                }
            }
            imageBuffer.bitmap = BitmapDecoding.decode(byteBuffer.array(), byteBuffer.remaining(), maxSize);
        } catch (ParserException e) {
            exception = new ImageDecoderException("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e2) {
            exception = new ImageDecoderException(e2);
        }
        // Failures are returned rather than thrown, and the timestamp is copied only on success.
        if (exception != null) {
            return exception;
        }
        imageBuffer.timeUs = inputBuffer.timeUs;
        return null;
    }
}
