package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;

/**
 * ScrollScope whose scrollBy returns its input unchanged, for example 2.5f stays 2.5f.
 */
public final class IdentityFloatMapper implements ScrollScope
{
    @Override
    public final float scrollBy(final float n) {
        return n;
    }
}
