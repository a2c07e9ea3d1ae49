package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The settings screen's icon cache: built on first use by its row. */
public final class SystemUpdateIconCache {
    public static ImageVector cached;

    private SystemUpdateIconCache() {
    }
}
