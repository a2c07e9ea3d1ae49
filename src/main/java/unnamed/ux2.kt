package unnamed

import androidx.media3.common.Player

/**
 * The player (a media3 Player: the session's player or a MediaController) as the player screen
 * calls it: n0 = removeListener, k0 = currentMediaItemIndex, f = playbackState, e0 = isPlaying.
 */
class ux2(@JvmField val player: Player) {
    fun addListener(listener: Player.Listener) = player.addListener(listener)

    fun n0(listener: Player.Listener) = player.removeListener(listener)

    fun k0(): Int = player.currentMediaItemIndex

    fun f(): Int = player.playbackState

    fun e0(): Boolean = player.isPlaying

    fun currentPositionMs(): Long = player.currentPosition

    fun getDuration(): Long = player.duration
}
