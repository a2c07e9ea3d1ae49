/*
 * Turns an on/off flag into a media3 audio offload mode and writes it into an ExoPlayer's track
 * selection parameters.
 */
package unnamed

import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences
import androidx.media3.exoplayer.ExoPlayer

/** Hands the audio offload setting on to a player through its track selection parameters. */
object AudioOffloadSetting {
    @JvmStatic
    fun apply(player: ExoPlayer, enabled: Boolean) {
        val mode = if (enabled) {
            AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_ENABLED
        } else {
            AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_DISABLED
        }
        val preferences = AudioOffloadPreferences.Builder().setAudioOffloadMode(mode).build()
        // buildUpon starts from the player's current parameters, so only the offload preferences
        // change and every other track selection setting is kept.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setAudioOffloadPreferences(preferences)
            .build()
    }
}
