package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** Box's measure policy for Java callers. */
public final class p00 {
    private p00() {
    }

    public static tv2 c(Alignment alignment, boolean propagateMinConstraints) {
        return new tv2(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
