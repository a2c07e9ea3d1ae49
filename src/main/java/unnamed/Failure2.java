package unnamed;

/** A caught failure in place of a result (what runCatching keeps). */
public final class Failure2 {
    public final Throwable exception;

    public Failure2(Throwable exception) {
        this.exception = exception;
    }
}
