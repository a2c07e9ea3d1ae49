package unnamed;

/**
 * Flow that collects upstream through a CollectorDelegate built from the downstream collector,
 * mapper, enabled and transform.
 */
public final class CollectorWrapper implements Flow
{
    public final Flow upstream;
    public final Mapper mapper;
    public final boolean enabled;
    public final ClickCallback transform;

    public CollectorWrapper(final Flow flow, final Mapper mapper, final boolean enabled, final ClickCallback transform) {
        this.upstream = flow;
        this.mapper = mapper;
        this.enabled = enabled;
        this.transform = transform;
    }

    @Override
    public final Object collect(final SuspendFunction flowCollector, final Continuation continuation) {
        final Object result = this.upstream.collect(new CollectorDelegate(flowCollector, this.mapper, this.enabled, this.transform), continuation);
        // A suspended upstream collect passes COROUTINE_SUSPENDED on; any other result completes
        // with Unit, and the upstream value is dropped.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
