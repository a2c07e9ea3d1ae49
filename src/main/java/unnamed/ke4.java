package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;

/** Row's measure policy for Java callers. */
public final class ke4 {
    private ke4() {
    }

    public static le4 a(an4 arrangement, ox alignment, Composer composer, int changed) {
        return new le4(RowKt.rowMeasurePolicy(arrangement.arrangement, alignment.alignment, composer, changed));
    }
}
