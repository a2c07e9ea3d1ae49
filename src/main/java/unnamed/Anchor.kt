package unnamed

/** What a drag is anchored to; PositionController turns a pointer position into one relative to it. */
interface Anchor
