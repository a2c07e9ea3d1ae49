package unnamed;

/** An object that holds one int; DefaultValues makes one (0) when it loads and drops it. */
public final class Marker {
    public final int value;

    public Marker(int value) {
        this.value = value;
    }
}
