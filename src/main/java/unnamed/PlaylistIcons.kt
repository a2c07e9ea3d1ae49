package unnamed

/** The song menu's remove-from-playlist icon, built on first use. */
object PlaylistIcons {
    @JvmField
    var playlistRemove: SheetIcon? = null
}
