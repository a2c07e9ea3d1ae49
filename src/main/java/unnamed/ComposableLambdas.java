package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** The runtime's rememberComposableLambda for Java callers. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** block remembered as a tracked composable lambda under key, as an ItemSlot. */
    public static ItemSlot composableLambda(int key, Object block, Composer composer) {
        return ItemSlot.of(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0));
    }
}
