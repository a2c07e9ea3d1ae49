package unnamed;

import android.media.VolumeProvider;
import android.os.Handler;
import androidx.media3.common.Player;

public final class VolumeKeyProvider extends VolumeProvider {
    public final e33 host;

    public VolumeKeyProvider(final e33 host, final int n, final int n2, final int n3, final String s) {
        super(n, n2, n3, s);
        this.host = host;
    }

    @Override
    public final void onAdjustVolume(final int n) {
        final e33 host = this.host;
        final Handler f = host.f;
        final Player g = host.g;
        // Both callbacks post to the host handler with the same target. Byte 1 marks an adjust
        // call and byte 0 marks a set call.
        tq5.N(f, new d33(g, n, (byte) 1));
    }

    @Override
    public final void onSetVolumeTo(final int n) {
        final e33 host = this.host;
        final Handler f = host.f;
        final Player g = host.g;
        tq5.N(f, new d33(g, n, (byte) 0));
    }
}
