package unnamed

/** The alignment tag R8 passes with a [SpacedArrangement]. */
class ArrangementAlignment(@JvmField val tag: Byte)
