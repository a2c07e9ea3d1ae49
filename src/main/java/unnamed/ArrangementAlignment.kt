package unnamed

/** The alignment tag passed with a [SpacedArrangement]. */
class ArrangementAlignment(@JvmField val tag: Byte)
