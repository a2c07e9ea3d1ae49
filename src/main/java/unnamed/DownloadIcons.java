package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The cloudDownload icon, built by its first user and kept here. */
public final class DownloadIcons {
    public static ImageVector cloudDownload;

    private DownloadIcons() {
    }
}
