package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty, the marker rememberedValue returns for an empty slot (as ComposerDefaults.EMPTY). */
public final class ComposerCompanion {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerCompanion() {
    }
}
