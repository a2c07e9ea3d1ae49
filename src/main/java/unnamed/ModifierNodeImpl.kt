/*
 * Builds the scrollable delegate once, on the first attach, from the public fields. Each later
 * update call copies its arguments into those fields and then pushes a freshly built element into
 * the same delegate. orientation and state must be set before the node attaches, because
 * scrollElement asserts that both are non-null. When the local factory is in use, the effect it
 * creates is kept and reused across updates rather than made again.
 */
package unnamed

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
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
 * when it is attached and updated with them by [update]. With [useLocalOverscrollFactory] set, the
 * overscroll effect comes from LocalOverscrollFactory instead of [overscrollEffect].
 */
class ModifierNodeImpl : DelegatingNode(), CompositionLocalConsumerModifierNode {
    @JvmField var state: ScrollableState? = null
    @JvmField var orientation: Orientation? = null
    @JvmField var enabled = false
    @JvmField var flingBehavior: FlingBehavior? = null
    @JvmField var interactionSource: MutableInteractionSource? = null
    @JvmField var bringIntoViewSpec: BringIntoViewSpec? = null
    @JvmField var useLocalOverscrollFactory = false
    @JvmField var overscrollEffect: OverscrollEffect? = null
    /**
     * The delegated scrollable node. It is null until the first attach, and until then update only
     * stores values in the fields.
     */
    private var scrollNode: Modifier.Node? = null
    /**
     * Effect made from LocalOverscrollFactory the first time it is needed. If the factory gives
     * null, this stays null and the next element build asks the factory again.
     */
    private var localEffect: OverscrollEffect? = null

    override fun onAttach() {
        // The null check means a later attach keeps the delegate it already has instead of
        // delegating a second scrollable node.
        if (scrollNode == null) scrollNode = delegate(scrollElement().create())
    }

    fun update(overscrollEffect: OverscrollEffect?, flingBehavior: FlingBehavior?, interactionSource: MutableInteractionSource?, orientation: Orientation, state: ScrollableState, bringIntoViewSpec: BringIntoViewSpec?, useLocalOverscrollFactory: Boolean, enabled: Boolean) {
        this.overscrollEffect = overscrollEffect
        this.flingBehavior = flingBehavior
        this.interactionSource = interactionSource
        this.orientation = orientation
        this.state = state
        this.bringIntoViewSpec = bringIntoViewSpec
        this.useLocalOverscrollFactory = useLocalOverscrollFactory
        this.enabled = enabled
        // Fields are assigned first because scrollElement reads them. The element is built only
        // once a delegate exists, that is after attach, when requireLayoutDirection can be read.
        scrollNode?.let { scrollElement().update(it) }
    }

    /** The library's scrollable element for the current fields. */
    @Suppress("UNCHECKED_CAST")
    private fun scrollElement(): ModifierNodeElement<Modifier.Node> {
        // Calling this before orientation and state are set throws NullPointerException.
        val orientation = this.orientation!!
        val effect = if (useLocalOverscrollFactory) {
            localEffect ?: currentValueOf(LocalOverscrollFactory)?.createOverscrollEffect().also { localEffect = it }
        } else overscrollEffect
        // Uses the layout direction with a reverse flag of false, so horizontal scrolling in a
        // right-to-left layout gets its direction flipped by ScrollableDefaults.
        val reverseDirection = ScrollableDefaults.reverseDirection(requireLayoutDirection(), orientation, false)
        // A new element is built on every call. Its create gives the delegate on attach, and its
        // update pushes the current fields into that existing delegate.
        return Modifier.scrollable(state!!, orientation, effect, enabled, reverseDirection, flingBehavior, interactionSource, bringIntoViewSpec) as ModifierNodeElement<Modifier.Node>
    }
}
