package unnamed;

import kotlin.ResultKt;

/**
 * kotlin.Result in the raw form a suspend lambda receives: a value, or a failure object that
 * holds the exception.
 */
public final class Results {
    private Results() {
    }

    /** Throws the exception held by a failure; a plain value passes. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The raw failure object for [error]. */
    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
