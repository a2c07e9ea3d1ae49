package unnamed

/**
 * A polygon with rounded corners, the shape type of the graphics-shapes library (RoundedPolygon),
 * which is not on the class path. [vertices] holds interleaved x, y pairs; a vertex uses its
 * entry in [perVertexRounding] when given, else [rounding].
 */
class RoundedPolygon(
    val vertices: FloatArray,
    val rounding: CornerRounding = CornerRounding.Unrounded,
    val perVertexRounding: List<CornerRounding>? = null,
    val centerX: Float,
    val centerY: Float,
) {
    /**
     * Scales and moves the shape so that its bounds fit the unit square, centred along the
     * shorter side. The bounds are those of the vertices.
     */
    fun normalize(): RoundedPolygon {
        var minX = Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        var maxX = -Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE
        for (i in vertices.indices step 2) {
            minX = minOf(minX, vertices[i])
            maxX = maxOf(maxX, vertices[i])
            minY = minOf(minY, vertices[i + 1])
            maxY = maxOf(maxY, vertices[i + 1])
        }
        val width = maxX - minX
        val height = maxY - minY
        val side = maxOf(width, height)
        val offsetX = (side - width) / 2 - minX
        val offsetY = (side - height) / 2 - minY
        val moved = FloatArray(vertices.size) { i ->
            (vertices[i] + if (i % 2 == 0) offsetX else offsetY) / side
        }
        return RoundedPolygon(
            moved, rounding, perVertexRounding, (centerX + offsetX) / side, (centerY + offsetY) / side
        )
    }
}
