package unnamed;

/**
 * Scope whose scale returns its input unchanged, for example 2.5f stays 2.5f.
 */
public final class IdentityFloatMapper implements Scope
{
    @Override
    public final float scale(final float n) {
        return n;
    }
}
