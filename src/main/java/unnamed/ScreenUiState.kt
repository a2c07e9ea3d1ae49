package unnamed

/**
 * The add-to-playlist sheet: where its playlists are ([status]), whether a save or a create is
 * running ([loading]; it disables the buttons) and the ids of the ticked playlists.
 */
data class ScreenUiState(
    @JvmField val status: AsyncState = LoadingState,
    @JvmField val loading: Boolean = false,
    @JvmField val selectedItems: Set<String> = emptySet(),
)
