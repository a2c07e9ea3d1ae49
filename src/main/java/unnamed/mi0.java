package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/** kotlinx.coroutines' delay, called with an explicit continuation. */
public final class mi0 {
    private mi0() {
    }

    /**
     * delay(timeMillis): COROUTINE_SUSPENDED, or Unit when it did not suspend. The continuation is a
     * Continuation or a c45 lambda (whose own continuation is used).
     */
    @SuppressWarnings("unchecked")
    public static Object n(long timeMillis, Object continuation) {
        Continuation<? super Unit> resume = continuation instanceof c45
                ? ((c45) continuation).continuation
                : (Continuation<? super Unit>) continuation;
        return DelayKt.delay(timeMillis, resume);
    }
}
