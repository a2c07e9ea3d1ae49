package unnamed

/**
 * Compose's PathBuilder as the playlist menu's icon code builds it: a default-constructor
 * marker byte and the node list as the field [nodes] (see [VectorPathBuilder]).
 */
class PathBuilder(@Suppress("UNUSED_PARAMETER") marker: Byte) : VectorPathBuilder()
