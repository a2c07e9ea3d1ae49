package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The suspend function behind ResumableContinuation. It never returns normally (Kotlin's
 * Nothing); its own work is not in the project. What is kept is its protocol: a first call keeps
 * first in a new ResumableContinuation and suspends; a resumed call (the sign bit of result set)
 * throws the failure it was resumed with, or suspends again after a value.
 */
public final class RecursiveBlend {
    private RecursiveBlend() {
    }

    public static Object blend(Object first, Object second, Object third, Continuation continuation) {
        ResumableContinuation state;
        if (continuation instanceof ResumableContinuation && (((ResumableContinuation) continuation).result & Integer.MIN_VALUE) != 0) {
            state = (ResumableContinuation) continuation;
            state.result -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(state.label);
        } else {
            state = new ResumableContinuation(continuation);
            state.context = first;
        }
        state.result = 1;
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
