package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlinx.coroutines.Job;

/**
 * A request bound to a lifecycle (Coil's ViewTargetRequestDelegate keeps these private): its job,
 * the lifecycle it observes, and the target's own observer, if any.
 */
public final class LifecycleBinding implements LifecycleObserver {
    public final Lifecycle lifecycle;
    public final Job job;
    public final LifecycleObserver callback;

    public LifecycleBinding(Lifecycle lifecycle, Job job, LifecycleObserver callback) {
        this.lifecycle = lifecycle;
        this.job = job;
        this.callback = callback;
    }
}
