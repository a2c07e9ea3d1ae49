package unnamed

/** A solid fill of one packed Color value (see Colors), handed on as [SolidColor]. */
class SolidFill(color: Long) {
    val solid = SolidColor(color)
    val brush get() = solid.brush
}
