package unnamed

/** A row child's parent data: its own cross-axis alignment, or null for the row's. */
class RowColumnParentData(@JvmField val crossAxisAlignment: CrossAlignment?)
