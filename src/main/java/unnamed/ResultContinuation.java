/*
 * Holds suspension state for a call that collects flow: each resume stores the incoming value,
 * flags label and calls collect again with itself as continuation, so the state machine resumes
 * where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Flow flow;

    public ResultContinuation(Flow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
