package unnamed

/** The settings screens' UI state: [Loading] until the store is read, then a [ViewStateHolder]. */
sealed interface ViewState {
    object Loading : ViewState
}
