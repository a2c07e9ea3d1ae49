package unnamed

/** The add-to-playlist icon of the song menu ([EntriesIcon]). */
object MenuIcons {
    private val icon by lazy { Icon2(EntriesIcon.get()) }

    @JvmStatic
    fun get(): Icon2 = icon
}
