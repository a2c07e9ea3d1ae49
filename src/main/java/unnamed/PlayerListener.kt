package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline

/** The player screen's listener on its controller: each player change refreshes the view model. */
class PlayerListener(private val viewModel: PlaylistViewModel) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        viewModel.refreshControllerState()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        viewModel.refreshPlaybackState()
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        viewModel.syncSelection()
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        viewModel.syncSelection()
    }
}
