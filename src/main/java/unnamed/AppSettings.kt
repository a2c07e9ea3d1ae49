package unnamed

import android.net.Uri

/**
 * The settings that downloads and playlist imports read: the account ([auth], sent with the
 * InnerTube requests), the chosen SAF download folder (null: the app's files folder) and offline
 * mode.
 */
data class AppSettings(
    val auth: ClientContext,
    val downloadFolderUri: Uri?,
    val offlineMode: Boolean,
)
