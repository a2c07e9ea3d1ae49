package unnamed

/** Retry of the add-to-playlist sheet: loads the playlists for [song] again. */
class RetryLoadAction(
    private val control: PlaybackControl,
    private val song: Song,
    @Suppress("unused") private val tag: Byte,
) : ItemContent {
    override fun invoke() = control.load(song)
}
