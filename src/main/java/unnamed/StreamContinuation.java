/*
 * Holds the suspended state of StreamResolver.resolve: its step label, the pending resumed value
 * and a ResultSink. On resumption it stores the value, sets the label's top bit and calls resolve
 * again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamContinuation extends ContinuationImpl {

    public final StreamResolver owner;
    public int label;
    public Object pending;
    public ResultSink result;

    public StreamContinuation(StreamResolver owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.pending = value;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // resolve gets this object back with a null first argument, so the saved label and the
        // pending value travel with it.
        return this.owner.resolve(null, this);
    }
}
