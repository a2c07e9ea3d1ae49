package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The bookmark_remove icon, built by its first user (the playlist menu) and kept here. */
public final class BookmarkIconCache {
    public static ImageVector bookmarkRemove;

    private BookmarkIconCache() {
    }
}
