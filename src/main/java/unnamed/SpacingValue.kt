package unnamed

/** A Dp ([value] in dp). */
class SpacingValue(@JvmField val value: Float)
