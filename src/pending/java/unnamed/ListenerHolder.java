package unnamed;

public abstract class ListenerHolder {
    public Listener listener;

    /**
     * Subclasses may override this; notifyListener always goes through it.
     */
    public ClickCallback getListener() {
        return this.listener;
    }

    /**
     * Does nothing when no listener is set.
     */
    public final void notifyListener() {
        ClickCallback listener = getListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }

    public abstract void draw(DrawContext context);

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
