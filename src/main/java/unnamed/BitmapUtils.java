/*
 * Holds the bitmap configs that depend on the Android version and reads drawable sizes. A static
 * block picks the configs once per process, and the two size helpers prefer the pixel size of a
 * bitmap's backing image over the size the drawable reports.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

public abstract class BitmapUtils {
    public static final Bitmap.Config[] CONFIGS;
    public static final Bitmap.Config PREFERRED_CONFIG;

    static {
        // RGBA_F16 and HARDWARE configs exist only from API 26, so older devices get ARGB_8888
        // alone.
        Bitmap.Config[] configs;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26) {
            configs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
        } else {
            configs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
        }
        CONFIGS = configs;
        PREFERRED_CONFIG = sdk >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    }

    /**
     * Returns the backing bitmap's height, or getIntrinsicHeight() for other drawables or a
     * BitmapDrawable with no bitmap; a null drawable throws NullPointerException.
     */
    public static final int getDrawableHeight(Drawable drawable) {
        Bitmap bitmap;
        BitmapDrawable bitmapDrawable = null;
        if (drawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) drawable;
        }
        if (bitmapDrawable != null && (bitmap = bitmapDrawable.getBitmap()) != null) {
            return bitmap.getHeight();
        }
        return drawable.getIntrinsicHeight();
    }

    /**
     * Mirrors getDrawableHeight for width, with the same fallback and null behaviour.
     */
    public static final int getDrawableWidth(Drawable drawable) {
        Bitmap bitmap;
        BitmapDrawable bitmapDrawable = null;
        if (drawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) drawable;
        }
        if (bitmapDrawable != null && (bitmap = bitmapDrawable.getBitmap()) != null) {
            return bitmap.getWidth();
        }
        return drawable.getIntrinsicWidth();
    }
}
