package unnamed

/** The download icon of the song menu ([DownloadIcon]). */
object ActionIcons {
    private val icon by lazy { Icon2(DownloadIcon.get()) }

    @JvmStatic
    fun get(): Icon2 = icon
}
