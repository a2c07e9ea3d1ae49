package unnamed;

/** Selection helpers. */
public final class Selections {
    private Selections() {
    }

    /** The selection as it stands now. */
    public static Selection resolve(Selection selection) {
        return selection;
    }
}
