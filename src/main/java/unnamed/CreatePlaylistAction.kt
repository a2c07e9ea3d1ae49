package unnamed

/**
 * The create-playlist form's submit inside the add-to-playlist sheet: closes the form ([dialog]
 * false) and creates the playlist (title, description, visibility); [onChanged] runs once created.
 */
class CreatePlaylistAction(
    private val control: PlaybackControl,
    private val onChanged: ItemContent,
    private val dialog: ObservableState<Boolean>,
    @Suppress("unused") private val tag: Byte,
) : ComposeFunction {
    override fun invoke(title: Any?, description: Any?, option: Any?): Any? {
        dialog.value = false
        val privacy = (option as? OptionEntry)?.privacy ?: PlaylistOptions.PRIVATE
        control.createPlaylist(title as String, description as String? ?: "", privacy) { onChanged.invoke() }
        return Unit
    }
}
