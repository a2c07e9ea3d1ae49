package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The clickable settings row under the name the storage screen calls: ClickableRows.actionRow. */
public final class ListItems {
    private ListItems() {
    }

    public static void item(String title, String subtitle, ImageVector icon, Float progress, Function0<Unit> onClick, Composer composer, int changed, int mask) {
        ClickableRows.actionRow(title, subtitle, icon, progress, onClick, composer, changed, mask);
    }
}
