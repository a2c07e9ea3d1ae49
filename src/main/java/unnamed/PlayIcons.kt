package unnamed

/** The song menu's play icon, built on first use. */
object PlayIcons {
    @JvmField
    var playCircleOutline: SheetIcon? = null
}
