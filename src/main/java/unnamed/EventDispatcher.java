package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * The player's analytics collector (media3 DefaultAnalyticsCollector; give it to
 * ExoPlayer.Builder.setAnalyticsCollector): nextSequence is the event time of a new event, dispatch
 * sends the event with its AnalyticsListener event code to the listeners, each payload given its time
 * and code.
 */
public final class EventDispatcher extends DefaultAnalyticsCollector {
    public EventDispatcher(Clock clock) {
        super(clock);
    }

    public AnalyticsListener.EventTime nextSequence() {
        return generateCurrentPlayerMediaPeriodEventTime();
    }

    public void dispatch(AnalyticsListener.EventTime eventTime, int eventFlag, Payload payload) {
        sendEvent(eventTime, eventFlag, listener -> payload.invoke(listener, eventTime, eventFlag));
    }

    /** An event's call on one listener, given the event's time and code. */
    public interface Payload {
        void invoke(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int eventFlag);
    }
}
