package unnamed;

/** compose-ui-unit's IntSize as a packed long: the width in the high 32 bits, the height in the low 32 bits. */
public final class Duration {
    public static final Duration ZERO = new Duration(0L);

    public final long value;

    public Duration(long value) {
        this.value = value;
    }
}
