package unnamed

/** A value taken from Config.valueSource into the settings snapshot. */
interface ResolvedValue
