package unnamed;

/** A tag told apart by identity; kind names it. */
public final class ValueTag {
    public final byte kind;

    public ValueTag(byte kind) {
        this.kind = kind;
    }
}
