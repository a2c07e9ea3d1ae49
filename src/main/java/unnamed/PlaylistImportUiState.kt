package unnamed

/** The import screen's state: an import is running, and the last import's error (null when none). */
data class PlaylistImportUiState(
    val isLoading: Boolean = false,
    val error: ImportError? = null,
)
