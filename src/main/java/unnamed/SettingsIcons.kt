/*
 * Turns a caller's path-drawing lambda into a 24 by 24 ImageVector with a single path filled solid
 * black.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** Builds the settings screens' small filled 24 x 24 icons. */
object SettingsIcons {
    @JvmStatic
    fun icon(name: String, x: Float, y: Float, path: VectorPathBuilder.() -> Unit): ImageVector {
        val builder = VectorIconBuilder(name, 24f, 24f, 24f, 24f, 0L, 0, false, 224)
        // The caller's lambda runs on the builder made for x and y.
        val nodes = VectorPaths.startAt(x, y).apply(path)
        VectorIconBuilder.addPath(builder, nodes.nodes, SolidFill(Colors.BLACK))
        return builder.build()
    }
}
