package unnamed

/** The song menu's play and play-next icons, built on first use. */
object PlayIcons {
    @JvmField
    var playCircleOutline: SheetIcon? = null

    @JvmField
    var playlistPlay: SheetIcon? = null
}
