/*
 * Puts an Android window into edge-to-edge mode with transparent system bars, then sets the bar
 * icon appearance from the two dark flags. Before that, it scans the direct children of the given
 * view for one tagged with a four-item list that starts with a Label, stopping at the first match.
 * Navigation bar contrast is enforced from API 29, and the insets controller comes from androidx
 * core.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.List;

/**
 * The system bar style arguments are not read; only the window, the view and the two dark flags
 * drive the result.
 */
public final class WindowStyleApplier extends WindowStyle {
   @Override
   public void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
      // Lets content draw behind the bars; color 0 makes both bars fully transparent.
      WindowCompat.setDecorFitsSystemWindows(window, false);
      window.setStatusBarColor(0);
      window.setNavigationBarColor(0);
      ViewGroup group = null;
      if (view instanceof ViewGroup) {
         group = (ViewGroup)view;
      }

      if (group != null) {
         int index = 0;

         // The child count is read again on each pass, so the loop follows the group's current
         // size.
         for(boolean hasMore = index < group.getChildCount(); hasMore; hasMore = index < group.getChildCount()) {
            View child = group.getChildAt(index);
            if (child == null) {
               // getChildAt returns null for an index outside the children, so a null child is
               // reported as IndexOutOfBoundsException.
               throw new IndexOutOfBoundsException();
            }

            index++;
            Object tag = child.getTag();
            if (tag instanceof List) {
               List list = (List)tag;
               // Stops at the first child whose tag is a list of exactly four items with a Label
               // first.
               if (list.size() == 4 && list.get(0) instanceof Label) {
                  for (Object item : (Iterable)tag) {
                  }
                  break;
               }
            }
         }
      }

      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 29) {
         // setNavigationBarContrastEnforced exists only from API 29, hence the guard.
         window.setNavigationBarContrastEnforced(true);
      }
      WindowInsetsControllerCompat controller;
      // The compat controller picks its implementation by SDK level, newest first.
      if (sdk >= 35) {
         controller = new WindowInsetsControllerCompat(window, view);
      } else if (sdk >= 30) {
         controller = new WindowInsetsControllerCompat(window, view);
      } else if (sdk >= 26) {
         controller = new WindowInsetsControllerCompat(window, view);
      } else {
         controller = new WindowInsetsControllerCompat(window, view);
      }

      // Light appearance is the opposite of each dark flag; for example, darkStatusBar true turns
      // light status bar appearance off.
      controller.setAppearanceLightStatusBars(!darkStatusBar);
      controller.setAppearanceLightNavigationBars(!darkNavigationBar);
   }
}
