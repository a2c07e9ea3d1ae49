package unnamed

/** A callback taking a float, as the snapping fling reports its remaining distance. */
typealias ValueCallback = (Float) -> Unit
