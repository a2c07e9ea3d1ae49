/*
 * Modifier element that carries eight scroll settings. createNode copies them field by field into
 * a new ModifierNodeImpl, and updateNode pushes them into an existing ModifierNodeImpl through its
 * update method. equals and hashCode both cover all eight fields, so elements built from equal
 * settings compare equal and hash alike. Every field is final, so an element never changes after
 * construction.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

final class ModifierNodeElement extends NodeElement {
    public final ScrollableState state;
    public final Orientation orientation;
    public final boolean enabled;
    public final FlingBehavior flingBehavior;
    public final MutableInteractionSource interactionSource;
    public final BringIntoViewSpec bringIntoViewSpec;
    public final boolean useLocalOverscrollFactory;
    public final OverscrollEffect overscrollEffect;

    /**
     * Constructor parameters follow neither the field order nor update's order, and each is
     * assigned by name. Callers must use this signature's order: overscrollEffect first and the
     * two booleans last.
     */
    public ModifierNodeElement(OverscrollEffect overscrollEffect, FlingBehavior flingBehavior, MutableInteractionSource interactionSource, Orientation orientation, ScrollableState state, BringIntoViewSpec bringIntoViewSpec, boolean enabled, boolean useLocalOverscrollFactory) {
        this.state = state;
        this.orientation = orientation;
        this.enabled = enabled;
        this.flingBehavior = flingBehavior;
        this.interactionSource = interactionSource;
        this.bringIntoViewSpec = bringIntoViewSpec;
        this.useLocalOverscrollFactory = useLocalOverscrollFactory;
        this.overscrollEffect = overscrollEffect;
    }

    @Override
    public final Modifier.Node createNode() {
        // createNode sets fields directly instead of calling update, so a fresh node receives its
        // values without going through update.
        ModifierNodeImpl impl = new ModifierNodeImpl();
        impl.state = this.state;
        impl.orientation = this.orientation;
        impl.enabled = this.enabled;
        impl.flingBehavior = this.flingBehavior;
        impl.interactionSource = this.interactionSource;
        impl.bringIntoViewSpec = this.bringIntoViewSpec;
        impl.useLocalOverscrollFactory = this.useLocalOverscrollFactory;
        impl.overscrollEffect = this.overscrollEffect;
        return impl;
    }

    @Override
    public final void updateNode(Modifier.Node node) {
        // Casts without checking; a node of any other type throws ClassCastException.
        ModifierNodeImpl impl = (ModifierNodeImpl) node;
        // update takes its arguments in a different order from the fields: overscrollEffect,
        // flingBehavior, interactionSource, orientation, state, bringIntoViewSpec,
        // useLocalOverscrollFactory, enabled. Swapping the two booleans would still compile.
        impl.update(this.overscrollEffect, this.flingBehavior, this.interactionSource, this.orientation, this.state, this.bringIntoViewSpec, this.useLocalOverscrollFactory, this.enabled);
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true at once; null or any other class returns false.
        if (this != other) {
            if (other != null) {
                Class cls = other.getClass();
                // Exact class comparison, so only another ModifierNodeElement can be equal.
                if (ModifierNodeElement.class == cls) {
                    ModifierNodeElement node = (ModifierNodeElement) other;
                    // State is compared with equals and must be non-null. Orientation is compared by
                    // identity. FlingBehavior, interactionSource, bringIntoViewSpec and
                    // overscrollEffect may be null.
                    if (this.state.equals(node.state) && this.orientation == node.orientation && this.enabled == node.enabled && Intrinsics.areEqual(this.flingBehavior, node.flingBehavior) && Intrinsics.areEqual(this.interactionSource, node.interactionSource)
                            && Intrinsics.areEqual(this.bringIntoViewSpec, node.bringIntoViewSpec) && this.useLocalOverscrollFactory == node.useLocalOverscrollFactory && Intrinsics.areEqual(this.overscrollEffect, node.overscrollEffect)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // State and orientation must be non-null here, or hashCode throws NullPointerException.
        int h0 = this.state.hashCode() * 31;
        int h1 = (this.orientation.hashCode() + h0) * 31;
        // After enabled, the constant 1237, which is Java's Boolean.hashCode(false), is mixed in
        // as a fixed term that no field supplies.
        int h2 = ((Boolean.hashCode(this.enabled) + h1) * 31 + 1237) * 31;
        FlingBehavior flingBehavior = this.flingBehavior;
        // Null optional fields contribute 0, which matches the null-tolerant comparisons in
        // equals.
        int h3 = (h2 + (flingBehavior != null ? flingBehavior.hashCode() : 0)) * 31;
        MutableInteractionSource interactionSource = this.interactionSource;
        int h4 = (h3 + (interactionSource != null ? interactionSource.hashCode() : 0)) * 31;
        BringIntoViewSpec bringIntoViewSpec = this.bringIntoViewSpec;
        // useLocalOverscrollFactory is combined through Strings.addBooleanHash with multiplier 31.
        int result = Strings.addBooleanHash((h4 + (bringIntoViewSpec != null ? bringIntoViewSpec.hashCode() : 0)) * 31, 31, this.useLocalOverscrollFactory);
        OverscrollEffect overscrollEffect = this.overscrollEffect;
        return result + (overscrollEffect != null ? overscrollEffect.hashCode() : 0);
    }
}
