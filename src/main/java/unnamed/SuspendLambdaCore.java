package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Kotlin's SuspendLambda (internal in the standard library) in small. A Kotlin subclass
 * cannot extend the library class, so the lambda reaches suspending calls through
 * {@link #continuation}: resuming it runs invokeSuspend again with the result and hands its
 * outcome (or what it threw) to the completion, unless it suspended again.
 */
public abstract class SuspendLambdaCore {
    private final Continuation<Object> completion;
    public final Continuation<Object> continuation;

    @SuppressWarnings("unchecked")
    public SuspendLambdaCore(int arity, Continuation completion) {
        this.completion = completion;
        this.continuation = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return SuspendLambdaCore.this.completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                resume(result);
            }
        };
    }

    public abstract Object invokeSuspend(Object result);

    private void resume(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        completion.resumeWith(outcome);
    }
}
