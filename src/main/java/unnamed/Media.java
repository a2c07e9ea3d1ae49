package unnamed;

/** The media a screen shows; current.value is the address of the current item. */
public final class Media {
    private final ValueHolder current;

    public Media(ValueHolder current) {
        this.current = current;
    }

    public ValueHolder getCurrent() {
        return this.current;
    }
}
