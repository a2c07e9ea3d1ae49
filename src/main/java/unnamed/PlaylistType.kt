package unnamed

/** Where a playlist comes from. */
enum class PlaylistType {
    CREATED_BY_USER,
}
