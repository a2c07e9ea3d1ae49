/*
 * Wraps Compose's PathBuilder so Java code can chain path commands and read the accumulated nodes
 * as a plain field; each command forwards its arguments unchanged.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** Compose's PathBuilder with its node list as a field, as the icon code reads it. */
open class VectorPathBuilder {
    private val builder = PathBuilder()

    /** The nodes so far (PathBuilder's own live list). */
    @JvmField
    val nodes: List<PathNode> = builder.nodes

    /**
     * apply returns this builder after forwarding, so calls chain, as in VectorPaths: moveTo(x,
     * y), then reflectiveQuadTo twice, then close().
     */
    fun close() = apply { builder.close() }
    fun moveTo(x: Float, y: Float) = apply { builder.moveTo(x, y) }
    /**
     * Relative forms offset from the current point: after moveTo(3, 9), moveToRelative(2, 0) lands
     * on (5, 9).
     */
    fun moveToRelative(dx: Float, dy: Float) = apply { builder.moveToRelative(dx, dy) }
    fun lineTo(x: Float, y: Float) = apply { builder.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) = apply { builder.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) = apply { builder.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) = apply { builder.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float) = apply { builder.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float) = apply { builder.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) = apply { builder.quadTo(x1, y1, x2, y2) }
    fun quadToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = apply { builder.quadToRelative(dx1, dy1, dx2, dy2) }
    /**
     * reflectiveQuadTo reuses the previous quadratic's control point mirrored about the current
     * point, so consecutive calls join smoothly.
     */
    fun reflectiveQuadTo(x: Float, y: Float) = apply { builder.reflectiveQuadTo(x, y) }
    fun reflectiveQuadToRelative(dx: Float, dy: Float) = apply { builder.reflectiveQuadToRelative(dx, dy) }
}
