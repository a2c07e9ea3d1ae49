package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * The suspend function behind ResumableContinuation. It never returns normally (Kotlin's
 * Nothing): a first call keeps first in a new ResumableContinuation and suspends in
 * awaitCancellation, so cancelling its job ends it; a resumed call (the sign bit of label set)
 * throws the failure it was resumed with (the cancellation), or suspends again after a value.
 */
public final class CancellationWait {
    private CancellationWait() {
    }

    public static Object await(Object first, Object second, Object third, Continuation continuation) {
        ResumableContinuation state;
        if (continuation instanceof ResumableContinuation && (((ResumableContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (ResumableContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(state.result);
        } else {
            state = new ResumableContinuation(continuation);
            state.context = first;
        }
        state.label = 1;
        return DelayKt.awaitCancellation(state);
    }
}
