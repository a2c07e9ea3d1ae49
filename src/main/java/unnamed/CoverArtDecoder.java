/*
 * Turns compressed image bytes from a media3 input buffer into a bitmap stored in an ImageBuffer
 * output, acting as an ImageDecoder. The SimpleDecoder base class owns the buffer pools and calls
 * decode with a filled input and an empty output. decode works out a pixel limit from the current
 * display size, scaled by the format's tile grid, or uses 4096 when no PlaybackService is held.
 * Any failure is returned as an ImageDecoderException instead of being thrown.
 */
package unnamed;

import android.graphics.Point;

import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.decoder.SimpleDecoder;
import androidx.media3.exoplayer.image.ImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.exoplayer.image.ImageOutputBuffer;
import ca.pritanex.umihi.music.audio.PlaybackService;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class CoverArtDecoder extends SimpleDecoder<DecoderInputBuffer, ImageOutputBuffer, ImageDecoderException> implements ImageDecoder {

    public final int maxImageSize;

    public final PlaybackService playbackService;

    public CoverArtDecoder(PlaybackService playbackService) {
        // One input and one output buffer, so the base class can hold at most one pending decode
        // at a time.
        super(new DecoderInputBuffer[1], new ImageBuffer[1]);
        this.playbackService = playbackService;
        // maxImageSize is final and set to -1 here, so decode computes its size limit on every
        // call.
        this.maxImageSize = -1;
    }

    @Override
    public final String getName() {
        return "CoverArtDecoder";
    }

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    }

    @Override
    public final ImageOutputBuffer createOutputBuffer() {
        return new ImageBuffer(this);
    }

    /** Public so that ImageBuffer.release() can hand its buffer back. */
    @Override
    public final void releaseOutputBuffer(ImageOutputBuffer outputBuffer) {
        super.releaseOutputBuffer(outputBuffer);
    }

    @Override
    public final ImageDecoderException createUnexpectedDecodeException(Throwable error) {
        return new ImageDecoderException("Unexpected decode error", error);
    }

    @Override
    public final ImageDecoderException decode(DecoderInputBuffer inputBuffer, ImageOutputBuffer outputBuffer, boolean reset) {
        ImageBuffer imageBuffer = (ImageBuffer) outputBuffer;
        ByteBuffer byteBuffer = inputBuffer.data;
        // Throws NullPointerException when the input buffer carries no data.
        byteBuffer.getClass();
        // BitmapUtil.decode below reads the backing array from index 0, so the data must be
        // array-backed with no offset.
        Assertions.checkState(byteBuffer.hasArray());
        Assertions.checkArgument(byteBuffer.arrayOffset() == 0);
        ImageDecoderException exception = null;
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
                    // Twice the larger side, minus one. Example: a 1080 by 2400 display with two
                    // horizontal tiles gives 2160 and 2400, so maxSize is 2400 * 2 - 1 = 4799.
                    maxSize = (Math.max(width, height) << 1) - 1;
                } else {
                    // Without a PlaybackService there is no display to measure, so a fixed limit
                    // of 4096 is used.
                    maxSize = 4096;
                }
            }
            imageBuffer.bitmap = BitmapUtil.decode(byteBuffer.array(), byteBuffer.remaining(), null, maxSize);
        } catch (ParserException e) {
            exception = new ImageDecoderException("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e) {
            exception = new ImageDecoderException(e);
        }
        // The exception is returned, not thrown, so the base class reports it; timeUs is copied
        // onto the output only after a successful decode.
        if (exception != null) {
            return exception;
        }
        imageBuffer.timeUs = inputBuffer.timeUs;
        return null;
    }
}
