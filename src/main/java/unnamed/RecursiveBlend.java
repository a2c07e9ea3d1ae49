package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * The suspend function behind ResumableContinuation. It never returns normally (Kotlin's
 * Nothing): a first call keeps first in a new ResumableContinuation and suspends in
 * awaitCancellation, so cancelling its job ends it; a resumed call (the sign bit of result set)
 * throws the failure it was resumed with (the cancellation), or suspends again after a value.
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
        return DelayKt.awaitCancellation(state);
    }
}
