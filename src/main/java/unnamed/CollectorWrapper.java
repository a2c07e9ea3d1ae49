/*
 * Flow that wraps the downstream collector for each collection: every collect call builds a new
 * CollectorDelegate around it with the stored mapper, enabled flag and transform, then collects
 * the upstream flow into that delegate.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorWrapper implements Flow
{
    public final Flow upstream;
    public final Mapper mapper;
    public final boolean enabled;
    public final Function1 transform;

    public CollectorWrapper(final Flow flow, final Mapper mapper, final boolean enabled, final Function1 transform) {
        this.upstream = flow;
        this.mapper = mapper;
        this.enabled = enabled;
        this.transform = transform;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        final Object result = this.upstream.collect(new CollectorDelegate(flowCollector, this.mapper, this.enabled, this.transform), continuation);
        // A suspended upstream collect returns COROUTINE_SUSPENDED, which is passed up so the
        // caller suspends; any finished result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
