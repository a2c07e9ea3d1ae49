package unnamed

/** The download icon of the song menu ([DownloadIcon]). */
object ActionIcons {
    private val icon by lazy { SheetIcon(DownloadIcon.get()) }

    @JvmStatic
    fun get(): SheetIcon = icon
}
