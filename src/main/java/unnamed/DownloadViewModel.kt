package unnamed

import androidx.lifecycle.ViewModel

/** A screen's download model: the song last picked ([selectedId]) and the download it starts. */
abstract class DownloadViewModel : ViewModel() {
    @JvmField
    var selectedId: String? = null

    /** Downloads the song with [youtubeId]. */
    abstract suspend fun download(youtubeId: String)
}
