/*
 * Holds Compose UI's layout-node setters and common alignments as static fields, read once when
 * the class loads. Java code that emits layout nodes can then pass the same setter functions
 * Compose's own Layout uses. Horizontal and vertical alignments are wrapped in HorizontalAlignment
 * and VerticalAlignment holders, while TOP_START and CENTER stay plain Alignments.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The layout node setters (ComposeUiNode.Set*) and the alignments of the inlined Layout bodies. */
public final class ComposeConstants {
    /**
     * Each setter takes a ComposeUiNode and a value and applies that value to the node;
     * SET_KEY_HASH takes the composite key hash as an Integer.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCAL_SCOPE = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    /**
     * CENTER_HORIZONTALLY and START have the HorizontalAlignment type that Columns.measurePolicy
     * takes.
     */
    public static final HorizontalAlignment CENTER_HORIZONTALLY = new HorizontalAlignment(Alignment.Companion.getCenterHorizontally());
    public static final HorizontalAlignment START = new HorizontalAlignment(Alignment.Companion.getStart());
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(Alignment.Companion.getCenterVertically());
    public static final VerticalAlignment TOP = new VerticalAlignment(Alignment.Companion.getTop());
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment CENTER = Alignment.Companion.getCenter();

    private ComposeConstants() {
    }
}
