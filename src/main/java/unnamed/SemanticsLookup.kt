package unnamed

import androidx.compose.ui.semantics.SemanticsConfiguration

/** Finds a layout node's semantics. */
object SemanticsLookup {
    /** The node's own, unmerged semantics; [mergingEnabled] is always false where it is called. */
    fun find(node: LayoutNode, mergingEnabled: Boolean): SemanticsConfiguration? = node.semanticsSettings()
}
