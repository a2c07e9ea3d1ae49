package unnamed

/** Where the current song is: position and duration in milliseconds (0 when unknown). */
data class PlaybackProgress(val position: Float, val duration: Float)
