package unnamed;

/** A caught failure in place of a result (what runCatching keeps). */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
