package unnamed

import androidx.media3.common.Player
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each change of one of Pending's entries (index 0 to 5, see Pending) to the player screen's
 * view model.
 */
class SettingCollector(private val viewModel: PlaylistViewModel, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0, 1 -> viewModel.syncSelection()
            2 -> viewModel.refreshControllerState()
            3 -> viewModel.refreshPlaybackState()
            4 -> viewModel.setLoading(value as Boolean)
            else -> viewModel.setController(value as Player?)
        }
    }
}
