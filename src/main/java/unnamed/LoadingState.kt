package unnamed

/** The playlists are being loaded. */
object LoadingState : AsyncState()
