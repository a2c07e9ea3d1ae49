package unnamed;

/** The audio renderer's event dispatcher (AudioRendererEventListener.EventDispatcher); listener is its listener. */
public final class EventOwner {
    public final Tags listener;

    public EventOwner(Tags listener) {
        this.listener = listener;
    }
}
