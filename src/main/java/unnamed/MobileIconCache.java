package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The settings screen's icon cache: built on first use by its row. */
public final class MobileIconCache {
    public static ImageVector cached;

    private MobileIconCache() {
    }
}
