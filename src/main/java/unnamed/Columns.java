/*
 * Wraps foundation's columnMeasurePolicy for the given arrangement and alignment in a
 * ColumnMeasurePolicy, whose equals compares the wrapped policy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;

/** Column's measure policy (columnMeasurePolicy) for the inlined Column bodies. */
public final class Columns {
    private Columns() {
    }

    public static ColumnMeasurePolicy measurePolicy(Arrangement.Vertical arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        // alignment.alignment unwraps the HorizontalAlignment holder to the Alignment.Horizontal
        // that columnMeasurePolicy takes.
        return new ColumnMeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment.alignment, composer, 0));
    }
}
