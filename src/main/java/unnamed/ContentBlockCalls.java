package unnamed;

import androidx.compose.runtime.Composer;

/** Calls {@link ContentBlockTextKt#ContentBlockText} with a composer (for {@link ContentBlock}). */
public final class ContentBlockCalls {
    private ContentBlockCalls() {
    }

    public static void text(int variant, Composer composer) {
        ContentBlockTextKt.ContentBlockText(variant, composer, 0);
    }
}
