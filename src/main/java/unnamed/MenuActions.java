package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The menu entry composable under the name the playlist menu (PlayerActionButtons) calls: LinkItem.menuEntry. */
public final class MenuActions {
    private MenuActions() {
    }

    /** An entry with text and a leading icon that runs onClick. */
    public static void actionItem(String text, ItemContent onClick, ImageVector icon, Composer composer, int changed) {
        LinkItem.menuEntry(text, onClick, icon, composer, changed);
    }
}
