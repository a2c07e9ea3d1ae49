package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl
{
    public Object label;
    public int result;
    public Object context;

    @Override
    public final Object invokeSuspend(final Object data) {
        this.label = data;
        // Sets the sign bit of result so blend sees this call as a resumption; the lower bits are
        // kept.
        this.result |= Integer.MIN_VALUE;
        RecursiveBlend.blend(null, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public ResumableContinuation(final Continuation continuation) {
        super(continuation);
    }
}
