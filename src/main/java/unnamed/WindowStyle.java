package unnamed;

import android.view.View;
import android.view.Window;
import androidx.activity.SystemBarStyle;

/** Applies the edge-to-edge style to a window and its decor view. */
public abstract class WindowStyle {
   public abstract void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar);
}
