package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Composer.materialize(modifier) for the inlined Layout bodies, and windowInsetsPadding. */
public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** windowInsetsPadding: modifier kept clear of the insets. */
    public static Modifier windowInsetsPadding(Modifier modifier, WindowInsetsValue insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets.insets);
    }
}
