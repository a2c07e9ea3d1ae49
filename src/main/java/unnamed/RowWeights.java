/*
 * Adds weight 1 with fill, so the child fills its share of the row's leftover space.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** RowScope.weight(1f) after a modifier. */
public final class RowWeights {
    private RowWeights() {
    }

    public static Modifier fill(Modifier modifier) {
        return modifier.then(new LayoutWeight(1.0f, true));
    }
}
