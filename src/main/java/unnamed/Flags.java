package unnamed;

import kotlin.NotImplementedError;

/** The throw of a code path the app does not implement (Kotlin's TODO()). */
public final class Flags {
    private Flags() {
    }

    public static void fail() {
        throw new NotImplementedError("An operation is not implemented.");
    }
}
