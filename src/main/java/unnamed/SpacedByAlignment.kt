package unnamed

/** The alignment tag R8 passes with a [SpacedByArrangement]. */
class SpacedByAlignment(@JvmField val tag: Byte)
