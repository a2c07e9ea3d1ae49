package unnamed

/** Two packed colours under the names R8's reader gives them: [width] the checked container, [height] its content. */
class UiColors(@JvmField val width: Long, @JvmField val height: Long)
