package unnamed

/** Loading the playlists failed with [error]. */
class ErrorState(@JvmField val error: Exception) : AsyncState()
