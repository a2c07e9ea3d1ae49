package unnamed

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireLayoutDirection

/**
 * compose-foundation's ScrollingContainerNode (internal there): the node of a scrolling container.
 * It hands the scrolling on to the node of the library's Modifier.scrollable, made from its fields
 * when it is attached and updated with them by [update]. With [reverse] set (use the local
 * overscroll factory), the overscroll effect comes from LocalOverscrollFactory instead of [owner].
 */
class ModifierNodeImpl : DelegatingNode(), CompositionLocalConsumerModifierNode {
    @JvmField var slot: Slot? = null
    @JvmField var alignment: Orientation? = null
    @JvmField var clip = false
    @JvmField var border: Border? = null
    @JvmField var fill: MutableInteractionSource? = null
    @JvmField var inset: Inset? = null
    @JvmField var reverse = false
    @JvmField var owner: Owner? = null
    private var scrollNode: Modifier.Node? = null
    private var localEffect: OverscrollEffect? = null

    override fun onAttach() {
        if (scrollNode == null) scrollNode = delegate(scrollElement().create())
    }

    fun update(owner: Owner?, border: Border?, fill: MutableInteractionSource?, alignment: Orientation, slot: Slot, inset: Inset?, reverse: Boolean, clip: Boolean) {
        this.owner = owner
        this.border = border
        this.fill = fill
        this.alignment = alignment
        this.slot = slot
        this.inset = inset
        this.reverse = reverse
        this.clip = clip
        scrollNode?.let { scrollElement().update(it) }
    }

    /** The library's scrollable element for the current fields; [clip] is whether scrolling is enabled. */
    @Suppress("UNCHECKED_CAST")
    private fun scrollElement(): ModifierNodeElement<Modifier.Node> {
        val orientation = alignment!!
        val effect = if (reverse) {
            localEffect ?: currentValueOf(LocalOverscrollFactory)?.createOverscrollEffect().also { localEffect = it }
        } else owner
        val reverseDirection = ScrollableDefaults.reverseDirection(requireLayoutDirection(), orientation, false)
        return Modifier.scrollable(slot!!, orientation, effect, clip, reverseDirection, border, fill, inset) as ModifierNodeElement<Modifier.Node>
    }
}
