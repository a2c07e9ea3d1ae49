/*
 * Bridges Android remote-volume callbacks to a Media3 Player. Each callback builds a
 * RemoteVolumeRequest for the host's player and runs it through the host's Handler via
 * Util.postOrRun, which runs it at once on that handler's thread and posts it otherwise.
 * onAdjustVolume passes the direction with code 1, and onSetVolumeTo passes the target volume with
 * code 0.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Handler;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;

public final class VolumeKeyProvider extends VolumeProvider {
    public final RemoteVolumeHost host;

    public VolumeKeyProvider(final RemoteVolumeHost host, final int volumeControl, final int maxVolume, final int currentVolume, final String controlId) {
        super(volumeControl, maxVolume, currentVolume, controlId);
        this.host = host;
    }

    @Override
    public final void onAdjustVolume(final int direction) {
        final RemoteVolumeHost host = this.host;
        final Handler handler = host.handler;
        final Player player = host.player;
        Util.postOrRun(handler, new RemoteVolumeRequest(player, direction, (byte) 1));
    }

    @Override
    public final void onSetVolumeTo(final int volume) {
        final RemoteVolumeHost host = this.host;
        final Handler handler = host.handler;
        final Player player = host.player;
        Util.postOrRun(handler, new RemoteVolumeRequest(player, volume, (byte) 0));
    }
}
