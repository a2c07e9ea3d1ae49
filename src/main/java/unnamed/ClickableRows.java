package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The clickable settings row (SettingRows.actionRow). mask is the R8-shaped default mask: bit 3 a
 * dropped modifier, bit 4 progress left out (then null is passed anyway).
 */
public final class ClickableRows {
    private ClickableRows() {
    }

    public static void actionRow(String title, String subtitle, ImageVector icon, Float progress, Function0<Unit> onClick, Composer composer, int changed, int mask) {
        SettingRows.actionRow(title, subtitle, icon, progress, onClick, composer, 0);
    }
}
