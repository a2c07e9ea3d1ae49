package unnamed

/** The last field of PlayerUiState; b is its start value, which every selection change restores. */
enum class us2 {
    b,
}
