package unnamed

/** One line of lyrics; [timeMs] is where it starts, or null for unsynced lyrics. */
data class LyricLine(val timeMs: Long?, val text: String)
