package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The folder icon, built by its first user and kept here. */
public final class FolderIcons {
    public static ImageVector folder;

    private FolderIcons() {
    }
}
