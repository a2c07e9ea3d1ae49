package unnamed

/** A new playlist's privacy; [status] is the privacyStatus sent to the server. */
enum class PlaylistOptions(val status: String) {
    PUBLIC("PUBLIC"),
    UNLISTED("UNLISTED"),
    PRIVATE("PRIVATE"),
}
