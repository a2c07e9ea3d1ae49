package unnamed

/** The add-to-playlist icon of the song menu ([EntriesIcon]). */
object MenuIcons {
    private val icon by lazy { SheetIcon(EntriesIcon.get()) }

    @JvmStatic
    fun get(): SheetIcon = icon
}
