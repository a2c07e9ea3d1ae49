package unnamed;

/** The two strategy tags the stream resolver compares. */
public final class Strategy {
    public static final ValueTag PRIMARY = new ValueTag((byte) 0);
    public static final ValueTag SECONDARY = new ValueTag((byte) 1);

    private Strategy() {
    }
}
