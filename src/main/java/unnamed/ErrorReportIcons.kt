package unnamed

/** The error report sheet's bug icon, built on first use. */
object ErrorReportIcons {
    @JvmField
    var bugReport: SheetIcon? = null
}
