/*
 * Kotlin coroutine continuation that, when resumed, stores the incoming value in result, sets the
 * top bit of label, and re-enters the wrapped two-argument function with null first and itself as
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public SuspendFunction owner;
    public Throwable error;
    public long elapsed;
    public final Function2 body;

    public ContinuationWrapper(Function2 block, Continuation continuation) {
        super(continuation);
        this.body = block;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return body.invoke(null, this);
    }
}
