package unnamed

/** Where sizes are looked up: the size (packed, in pixels) stored for a path and position, or null. */
interface SizeRepository {
    fun find(query: SizeQuery): PackedSize?
}
