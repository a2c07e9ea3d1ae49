package unnamed

import androidx.compose.ui.semantics.SemanticsConfiguration

/** A node of the layout tree (compose-ui's internal LayoutNode), with what hit testing reads. */
interface LayoutNode {
    /** The node's modifier chain. */
    val nodes: Nodes

    /** The node's own semantics, or null when it has none. */
    fun semanticsSettings(): SemanticsConfiguration?

    interface Nodes {
        /** The outermost coordinator of the chain, a [Coordinator]. */
        val outer: Any
    }
}
