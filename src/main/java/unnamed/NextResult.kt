package unnamed

/** One page of a watch queue (mix): its songs and the token for the next page, if any. */
data class NextResult(val songs: List<Song>, val continuation: String?)
