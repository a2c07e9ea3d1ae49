/*
 * Modifier element that creates and updates a HoverableNode bound to one MutableInteractionSource.
 * Two elements with equal sources compare equal and hash alike, so the modifier system can treat
 * them as unchanged. When the source does change, updateNode moves the existing node over to the
 * new one.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier.Node;

import kotlin.jvm.internal.Intrinsics;

final class ContainerElement extends NodeElement
{
    public final MutableInteractionSource target;
    
    public ContainerElement(final MutableInteractionSource target) {
        this.target = target;
    }
    
    @Override
    public final HoverableNode createNode() {
        final HoverableNode node = new HoverableNode();
        node.interactionSource = this.target;
        return node;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ContainerElement && Intrinsics.areEqual(((ContainerElement)o).target, this.target));
    }
    
    @Override
    public final int hashCode() {
        // The hash is the source's hash times 31, which keeps it consistent with equals; a null
        // target throws here.
        return this.target.hashCode() * 31;
    }
    
    @Override
    public final void updateNode(final Node node) {
        final HoverableNode current = (HoverableNode)node;
        // tryEmitExit runs only when target actually changes, and always before the new target is stored.
        if (!Intrinsics.areEqual(current.interactionSource, this.target)) {
            current.tryEmitExit();
            current.interactionSource = this.target;
        }
    }
}
