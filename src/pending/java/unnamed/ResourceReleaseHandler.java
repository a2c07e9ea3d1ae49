package unnamed;

public final class ResourceReleaseHandler implements ResourceHandler
{
    public final ResourceProvider provider;
    public final Failures holder;
    public final ClickCallback sourceFactory;

    public ResourceReleaseHandler(final ResourceProvider provider, final Failures holder, final ClickCallback sourceFactory) {
        this.provider = provider;
        this.holder = holder;
        this.sourceFactory = sourceFactory;
    }

    @Override
    public final void handle(final Owner owner, final Event event) {
        final int ordinal = event.ordinal();
        if (ordinal != 1) {
            if (ordinal == 4) {
                final Resource resource = (Resource)this.holder.value;
                // The null check makes a repeated ordinal 4 a no-op, and the holder is cleared in
                // either case.
                if (resource != null) {
                    resource.release();
                }
                this.holder.value = null;
            }
        }
        else {
            this.holder.value = this.sourceFactory.create(this.provider);
        }
    }
}
