package unnamed;

import kotlin.KotlinNothingValueException;

/** The errors that compiled suspend lambdas throw. */
public final class Failures {
    private Failures() {
    }

    /**
     * What a lambda throws when a call that never returns normally (such as collecting a
     * StateFlow) resumed it: the call's own failure if it failed, else KotlinNothingValueException.
     */
    public static Throwable unreachable(Object result) {
        Results.throwIfFailure(result);
        return new KotlinNothingValueException();
    }
}
