/*
 * A coroutine Job that also declares two value accessors, one of them taking a continuation.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface AsyncResult extends Job {
    Object completedValue();

    Object awaitValue(SuspendingLambda continuation);
}
