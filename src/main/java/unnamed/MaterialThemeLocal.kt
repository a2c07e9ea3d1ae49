package unnamed

/** Holds MaterialTheme's composition local ([CompositionLocalReader.theme]). */
object MaterialThemeLocal {
    @JvmField
    val reader = CompositionLocalReader.theme()
}
