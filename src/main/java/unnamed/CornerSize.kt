package unnamed

/** The alignment tag R8 passes with a [ShapeSpec]. */
class CornerSize(@JvmField val tag: Byte)
