package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** ImageVector.Builder for the sheet bodies' icons: an [ImageVectorBuilder] that builds an [Icon2]. */
class Icon2Builder(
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

    fun build(): Icon2 = Icon2(builder.build())

    companion object {
        /** Adds one filled path of these nodes. */
        @JvmStatic
        fun addPath(builder: Icon2Builder, nodes: List<PathNode>, fill: SolidColor) =
            ImageVectorBuilder.addPath(builder.builder, nodes, fill)
    }
}
