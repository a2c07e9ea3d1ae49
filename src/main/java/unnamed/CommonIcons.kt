package unnamed

/** The person icon (head and shoulders): go to artist, and the create-playlist form's header. */
object CommonIcons {
    private val icon by lazy {
        SheetIcon(
            SettingsIcons.icon("person", 12f, 4f) {
                quadTo(14f, 4f, 14f, 8f); quadTo(14f, 12f, 12f, 12f); quadTo(10f, 12f, 10f, 8f); quadTo(10f, 4f, 12f, 4f); close()
                moveTo(4f, 20f); verticalLineTo(18f); quadTo(4f, 14f, 12f, 14f); quadTo(20f, 14f, 20f, 18f)
                verticalLineTo(20f); close()
            },
        )
    }

    @JvmStatic
    fun get(): SheetIcon = icon
}
