package unnamed;

/**
 * A job whose value can be read once it completes, or awaited by suspending.
 */
public interface AsyncResult extends JobHandle {
    Object completedValue();

    Object awaitValue(SuspendingLambda continuation);
}
