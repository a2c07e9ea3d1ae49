package unnamed;

/** Stand-in for NewPipe Extractor: a limit read (unused) by its stream de-duplication. */
public final class Limits {
    public static int limit;

    private Limits() {
    }
}
