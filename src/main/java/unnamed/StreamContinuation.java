package unnamed;

import kotlin.coroutines.Continuation;

public final class StreamContinuation extends ContinuationBase {

    public final StreamResolver owner;
    public int label;
    public Object pending;
    public ResultSink result;

    public StreamContinuation(StreamResolver owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and re-enters resolve with this continuation, so resolve continues
     * from the saved label.
     */
    @Override
    public final Object doResume(Object value) {
        this.pending = value;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
