/*
 * Wraps compose-foundation's LayoutWeightElement so Java code can weight a row child. All four
 * Modifier fold and query methods hand on to that element, and equality and hashing follow it too.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** RowScope.weight(weight, fill) for Java callers. */
public final class LayoutWeight implements Modifier {
    private final Modifier element;

    public LayoutWeight(float weight, boolean fill) {
        // With fill true the child takes all the space its weight gives; with false it may be
        // smaller.
        element = new LayoutWeightElement(weight, fill);
    }

    @Override public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) { return element.foldIn(initial, operation); }
    @Override public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) { return element.foldOut(initial, operation); }
    @Override public boolean any(Function1<? super Element, Boolean> predicate) { return element.any(predicate); }
    @Override public boolean all(Function1<? super Element, Boolean> predicate) { return element.all(predicate); }
    /**
     * Only another LayoutWeight can be equal, so a bare LayoutWeightElement never equals this
     * wrapper, even with the same weight and fill.
     */
    @Override public boolean equals(Object other) { return other instanceof LayoutWeight && ((LayoutWeight) other).element.equals(element); }
    @Override public int hashCode() { return element.hashCode(); }
}
