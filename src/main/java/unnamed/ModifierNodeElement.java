package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

/**
 * Holds eight node settings. createNode copies them into a new node, and updateNode pushes them
 * into an existing one.
 */
final class ModifierNodeElement extends NodeElement {
    public final Slot slot;
    public final Orientation alignment;
    public final boolean clip;
    public final Border border;
    public final MutableInteractionSource fill;
    public final Inset inset;
    public final boolean reverse;
    public final Owner owner;

    public ModifierNodeElement(Owner owner, Border border, MutableInteractionSource fill, Orientation alignment, Slot slot, Inset inset, boolean clip, boolean reverse) {
        this.slot = slot;
        this.alignment = alignment;
        this.clip = clip;
        this.border = border;
        this.fill = fill;
        this.inset = inset;
        this.reverse = reverse;
        this.owner = owner;
    }

    @Override
    public final Modifier.Node createNode() {
        ModifierNodeImpl impl = new ModifierNodeImpl();
        impl.slot = this.slot;
        impl.alignment = this.alignment;
        impl.clip = this.clip;
        impl.border = this.border;
        impl.fill = this.fill;
        impl.inset = this.inset;
        impl.reverse = this.reverse;
        impl.owner = this.owner;
        return impl;
    }

    @Override
    public final void updateNode(Modifier.Node node) {
        ModifierNodeImpl impl = (ModifierNodeImpl) node;
        MutableInteractionSource fill = this.fill;
        Inset inset = this.inset;
        // update takes its arguments in a different order from the fields: owner, border, fill,
        // alignment, slot, inset, reverse, clip. Swapping the two booleans would still compile.
        impl.update(this.owner, this.border, fill, this.alignment, this.slot, inset, this.reverse, this.clip);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class cls = other.getClass();
                if (ModifierNodeElement.class == cls) {
                    ModifierNodeElement node = (ModifierNodeElement) other;
                    // Slot is compared with equals and must be non-null. Alignment is compared by
                    // identity. Border, fill, inset and owner may be null.
                    if (this.slot.equals(node.slot) && this.alignment == node.alignment && this.clip == node.clip && b92.k(this.border, node.border) && b92.k(this.fill, node.fill)
                            && b92.k(this.inset, node.inset) && this.reverse == node.reverse && b92.k(this.owner, node.owner)) {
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
        // Slot and alignment must be non-null here, or hashCode throws NullPointerException.
        int h0 = this.slot.hashCode() * 31;
        int h1 = (this.alignment.hashCode() + h0) * 31;
        // Adds a fixed 1237, which is Boolean.hashCode(false), and no field varies it. Equal
        // elements therefore still hash alike.
        int h2 = ((Boolean.hashCode(this.clip) + h1) * 31 + 1237) * 31;
        Border border = this.border;
        int h3 = (h2 + (border != null ? border.hashCode() : 0)) * 31;
        MutableInteractionSource fill = this.fill;
        int h4 = (h3 + (fill != null ? fill.hashCode() : 0)) * 31;
        Inset inset = this.inset;
        int result = Strings.addBooleanHash((h4 + (inset != null ? inset.hashCode() : 0)) * 31, 31, this.reverse);
        Owner owner = this.owner;
        return result + (owner != null ? owner.hashCode() : 0);
    }
}
