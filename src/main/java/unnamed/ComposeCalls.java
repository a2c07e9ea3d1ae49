package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.WindowInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose calls that the Java callers make with the composer in the middle or without the changed
 * bits (the spacer, the effects, the theme local CompositionLocalReader): Java reaches the composables by their
 * compiled signatures.
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** MaterialTheme's colour scheme, typography and shapes as the theme values. */
    public static ThemeValues theme(Composer composer) {
        MaterialTheme theme = MaterialTheme.INSTANCE;
        return new ThemeValues(theme.getColorScheme(composer, 0), theme.getTypography(composer, 0), theme.getShapes(composer, 0));
    }

    /** The window's info (LocalWindowInfo). */
    public static WindowInfo windowInfo(Composer composer) {
        return composer.consume(CompositionLocalsKt.getLocalWindowInfo());
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** DisposableEffect(keys): effect gets the effect scope and returns the DisposableEffectResult. */
    @SuppressWarnings("unchecked")
    public static void disposableEffect(Object[] keys, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(keys, effect, composer, 0);
    }

    /** LaunchedEffect(key1, key2): block gets the effect's CoroutineScope and its continuation. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }
}
