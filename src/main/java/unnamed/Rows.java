/*
 * Builds a Row measure policy from an arrangement and a vertical alignment, wrapped so that
 * equality follows the inner policy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;

/** Row's measure policy (rowMeasurePolicy) for the inlined Row bodies. */
public final class Rows {
    private Rows() {
    }

    public static RowMeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        // The caller's changed mask is dropped, and 0 is passed instead.
        return new RowMeasurePolicy(RowKt.rowMeasurePolicy(arrangement, alignment.alignment, composer, 0));
    }
}
