package unnamed

/** What PrintViewModel shows: the songs table, and whether a download run is going on. */
data class PrintUiState(
    val songs: List<Song> = emptyList(),
    val isLoading: Boolean = false,
)
