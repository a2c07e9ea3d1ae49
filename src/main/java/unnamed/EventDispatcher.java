package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * The player's analytics collector (media3 DefaultAnalyticsCollector; give it to
 * ExoPlayer.Builder.setAnalyticsCollector): nextSequence is the event time of a new event, dispatch
 * sends the event with its AnalyticsListener event code to the listeners.
 */
public final class EventDispatcher extends DefaultAnalyticsCollector {
    public EventDispatcher(Clock clock) {
        super(clock);
    }

    public AnalyticsListener.EventTime nextSequence() {
        return generateCurrentPlayerMediaPeriodEventTime();
    }

    public void dispatch(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> payload) {
        sendEvent(eventTime, eventFlag, payload);
    }
}
