package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** RowScope/ColumnScope.weight(weight, fill) under its R8 name. */
public final class kf2 extends g83 {
    public kf2(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
