/*
 * Builds the note vector only once, on the first call to icon, from a single closed path filled
 * with solid black. Every later call returns that same ImageVector instance instead of building
 * another one.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the audio cache row (a music note). */
object MusicNoteIcon {
    private val note: ImageVector by lazy {
        val builder = ImageVectorBuilder("music_note", 24f, 24f, 24f, 24f, 0L, 0, false, 224)
        val path = PathBuilders.startPath(12f, 3f).verticalLineTo(13.55f)
            .quadTo(11.12f, 13f, 10f, 13f).reflectiveQuadTo(6f, 15f).reflectiveQuadTo(10f, 21f).reflectiveQuadTo(14f, 17f)
            .verticalLineTo(7f).horizontalLineTo(18f).verticalLineTo(3f).close()
        ImageVectorBuilder.addPath(builder, path.nodes, SolidColor(Colors.BLACK))
        builder.build()
    }

    @JvmStatic
    fun icon(): ImageVector = note
}
