package unnamed;

/** The audio renderer's event dispatcher (AudioRendererEventListener.EventDispatcher); tags is its listener. */
public final class EventOwner {
    public final Tags tags;

    public EventOwner(Tags tags) {
        this.tags = tags;
    }
}
