package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/** kotlinx.coroutines' delay, called with an explicit continuation. */
public final class CoroutineDelay {
    private CoroutineDelay() {
    }

    /**
     * delay(timeMillis): COROUTINE_SUSPENDED, or Unit when it did not suspend. The continuation is a
     * Continuation or a SuspendLambdaCore lambda (whose own continuation is used).
     */
    @SuppressWarnings("unchecked")
    public static Object delay(long timeMillis, Object continuation) {
        Continuation<? super Unit> resume = continuation instanceof SuspendLambdaCore
                ? ((SuspendLambdaCore) continuation).continuation
                : (Continuation<? super Unit>) continuation;
        return DelayKt.delay(timeMillis, resume);
    }
}
