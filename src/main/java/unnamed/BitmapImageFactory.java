/*
 * Serves a Bitmap that is already in memory to Coil: fetch wraps it with asImage into an
 * ImageFetchResult tagged DataSource.MEMORY and returns at once, without suspending on the
 * Continuation.
 */
package unnamed;

import android.graphics.Bitmap;
import coil3.Image_androidKt;
import coil3.decode.DataSource;
import coil3.fetch.Fetcher;
import coil3.fetch.ImageFetchResult;
import kotlin.coroutines.Continuation;

public final class BitmapImageFactory implements Fetcher
{
    public final Bitmap bitmap;
    
    public BitmapImageFactory(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    
    @Override
    public final Object fetch(final Continuation continuation) {
        return new ImageFetchResult(Image_androidKt.asImage(this.bitmap), false, DataSource.MEMORY);
    }
}
