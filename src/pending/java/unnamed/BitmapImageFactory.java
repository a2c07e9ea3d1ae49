package unnamed;

import android.graphics.Bitmap;

public final class BitmapImageFactory implements tf1
{
    public final Bitmap bitmap;
    
    public BitmapImageFactory(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    
    @Override
    public final Object a(final q81 continuation) {
        // The continuation is unused. Each call wraps the same bitmap and marks the source as
        // MEMORY.
        return new l12(new fy(this.bitmap), false, kp0.MEMORY);
    }
}
