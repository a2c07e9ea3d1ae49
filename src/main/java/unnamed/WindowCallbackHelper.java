/*
 * Static helper that forwards a pointer-capture change straight to the given Window.Callback.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCallbackHelper
{
    public static void dispatchPointerCaptureChanged(final Window.Callback callback, final boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}
