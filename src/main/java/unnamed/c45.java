package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Kotlin's SuspendLambda (internal in the standard library) in small: u is invokeSuspend. A Kotlin
 * subclass cannot extend the library class, so the lambda reaches suspending calls through
 * {@link #continuation}: resuming it runs u again with the result and hands u's outcome (or what u
 * threw) to the completion, unless u suspended again.
 */
public abstract class c45 {
    private final Continuation<Object> completion;
    public final Continuation<Object> continuation;

    @SuppressWarnings("unchecked")
    public c45(int arity, Continuation completion) {
        this.completion = completion;
        this.continuation = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return c45.this.completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                resume(result);
            }
        };
    }

    public abstract Object u(Object result);

    private void resume(Object result) {
        Object outcome;
        try {
            outcome = u(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        completion.resumeWith(outcome);
    }
}
