package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Audio analytics events of EventRunnable (kinds 3, 14, 18). Their data was dropped with the
 * constructors' arguments, so only the event code reaches the listeners (in onEvents).
 */
public final class PayloadA implements ListenerSet.Event<AnalyticsListener> {
    public final byte kind;

    public PayloadA(byte kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
    }
}
