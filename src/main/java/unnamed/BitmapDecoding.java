package unnamed;

import android.graphics.Bitmap;
import androidx.media3.datasource.BitmapUtil;
import java.io.IOException;

/** Bitmap decoding (media3 BitmapUtil). */
public final class BitmapDecoding {
    private BitmapDecoding() {
    }

    /**
     * Decodes the first length bytes of data, sampled down so that neither side exceeds maxSize
     * (-1 for no limit). Undecodable data throws ParserException.
     */
    public static Bitmap decode(byte[] data, int length, int maxSize) throws IOException {
        return BitmapUtil.decode(data, length, null, maxSize);
    }
}
