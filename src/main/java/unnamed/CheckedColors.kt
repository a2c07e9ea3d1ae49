package unnamed

/** A checked toggle button's two packed colours: the [container] and its [content]. */
class CheckedColors(@JvmField val container: Long, @JvmField val content: Long)
