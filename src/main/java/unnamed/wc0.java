package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;

/** Column's measure policy for Java callers. */
public final class wc0 {
    private wc0() {
    }

    public static yc0 a(Arrangement.Vertical arrangement, nx alignment, Composer composer, int changed) {
        return new yc0(ColumnKt.columnMeasurePolicy(arrangement, alignment.alignment, composer, changed));
    }
}
