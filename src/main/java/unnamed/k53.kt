package unnamed

/** The target type of the k95 callbacks (library role not identified). */
interface k53
