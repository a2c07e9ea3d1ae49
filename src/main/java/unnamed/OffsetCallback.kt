package unnamed

/** A callback taking each consumed scroll delta of an approach animation. */
typealias OffsetCallback = (Float) -> Unit
