package unnamed

/** Holds MaterialTheme's composition local ([q51.theme]). */
object wu2 {
    @JvmField
    val a = q51.theme()
}
