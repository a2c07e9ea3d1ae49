package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty, the marker rememberedValue returns for an empty slot. */
public final class Markers {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;

    private Markers() {
    }
}
