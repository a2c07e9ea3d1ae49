/*
 * Carries out a single remote volume request on a media3 Player: either an absolute device volume
 * or one AudioManager adjust direction. Each change shows the system volume UI.
 */
package unnamed;

import android.media.AudioManager;
import androidx.media3.common.C;
import androidx.media3.common.Player;

/**
 * One remote-volume request for a player. Action 0 sets the device volume to value; action 1
 * adjusts it by the AudioManager direction in value (raise, lower, mute, unmute, toggle mute).
 */
public final class RemoteVolumeRequest implements Runnable {
    public final Player player;

    public final int value;

    public final byte action;

    public RemoteVolumeRequest(Player player, int value, byte action) {
        this.player = player;
        this.value = value;
        this.action = action;
    }

    @Override
    public void run() {
        // Any non-zero action is handled as an adjustment, with value read as a direction.
        if (action == 0) {
            player.setDeviceVolume(value, C.VOLUME_FLAG_SHOW_UI);
            return;
        }
        switch (value) {
            case AudioManager.ADJUST_RAISE:
                player.increaseDeviceVolume(C.VOLUME_FLAG_SHOW_UI);
                break;
            case AudioManager.ADJUST_LOWER:
                player.decreaseDeviceVolume(C.VOLUME_FLAG_SHOW_UI);
                break;
            case AudioManager.ADJUST_MUTE:
                player.setDeviceMuted(true, C.VOLUME_FLAG_SHOW_UI);
                break;
            case AudioManager.ADJUST_UNMUTE:
                player.setDeviceMuted(false, C.VOLUME_FLAG_SHOW_UI);
                break;
            case AudioManager.ADJUST_TOGGLE_MUTE:
                // Toggling reads the current mute state and sets its opposite.
                player.setDeviceMuted(!player.isDeviceMuted(), C.VOLUME_FLAG_SHOW_UI);
                break;
            // Other directions, such as ADJUST_SAME, change nothing.
            default:
                break;
        }
    }
}
