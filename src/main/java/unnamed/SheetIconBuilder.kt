package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** ImageVector.Builder for the sheet bodies' icons: an [ImageVectorBuilder] that builds a [SheetIcon]. */
class SheetIconBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    private val builder = ImageVectorBuilder(
        name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask,
    )

    fun build(): SheetIcon = SheetIcon(builder.build())

    companion object {
        /** Adds one filled path of these nodes. */
        @JvmStatic
        fun addPath(builder: SheetIconBuilder, nodes: List<PathNode>, fill: SolidColor) =
            ImageVectorBuilder.addPath(builder.builder, nodes, fill)
    }
}
