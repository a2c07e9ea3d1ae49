package unnamed

import androidx.media3.common.C
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope

/**
 * Reads (position, duration) in seconds from the current player; null when no player is set, it is
 * not playing, or the duration is not known yet. Run on the main thread (the player's thread).
 */
class FetchWatchtime : suspend (CoroutineScope) -> Pair<Float, Float>? {
    override suspend fun invoke(scope: CoroutineScope): Pair<Float, Float>? {
        val current = player ?: return null
        val duration = current.duration
        if (!current.isPlaying || duration == C.TIME_UNSET) return null
        return Pair(current.currentPosition / 1000f, duration / 1000f)
    }

    companion object {
        /** The player whose playback is reported; set by the playback side, null when nothing plays. */
        @JvmStatic
        @Volatile
        var player: Player? = null
    }
}
