package unnamed

/**
 * Where a playlist comes from: [OTHER] (not in the account's library, or not known), [SAVED] (someone
 * else's playlist saved to the library) or [CREATED_BY_USER]. The playlist menu picks its last entry
 * by the ordinal (1: remove from library, 2: delete), so keep this order.
 */
enum class PlaylistType {
    OTHER,
    SAVED,
    CREATED_BY_USER,
}
