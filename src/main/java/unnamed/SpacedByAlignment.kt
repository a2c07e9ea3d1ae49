package unnamed

/** The alignment tag the callers pass with a [SpacedByArrangement]. */
class SpacedByAlignment(@JvmField val tag: Byte)
