package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The clickable settings row (ProgressRow: ComposableSlot case 1; SettingRows.actionRow without an
 * icon or subtitle). mask is the default-argument mask: bit 3 a
 * dropped modifier, bit 4 progress left out (then null is passed anyway).
 */
public final class ClickableRows {
    private ClickableRows() {
    }

    public static void actionRow(String title, String subtitle, ImageVector icon, Float progress, Function0<Unit> onClick, Composer composer, int changed, int mask) {
        // With an icon and a subtitle the row is ComposableSlot case 1's (icon, texts, progress bar).
        if (subtitle != null && icon != null) {
            composer.startReplaceGroup(0x7001);
            ProgressRowKt.ProgressRow(title, subtitle, icon, progress, onClick, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(0x7002);
            SettingRows.actionRow(title, subtitle, icon, progress, onClick, composer, 0);
            composer.endReplaceGroup();
        }
    }
}
