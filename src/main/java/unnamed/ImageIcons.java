package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The image icon, built by its first user and kept here. */
public final class ImageIcons {
    public static ImageVector image;

    private ImageIcons() {
    }
}
