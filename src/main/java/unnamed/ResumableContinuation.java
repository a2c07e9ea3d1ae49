package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public Object context;

    @Override
    public final Object invokeSuspend(final Object data) {
        this.result = data;
        // Sets the sign bit of label so await sees this call as a resumption; the lower bits are
        // kept.
        this.label |= Integer.MIN_VALUE;
        CancellationWait.await(null, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public ResumableContinuation(final Continuation continuation) {
        super(continuation);
    }
}
