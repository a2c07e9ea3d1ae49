package unnamed

/** A modifier node (compose-ui Modifier.Node), with the layout node it belongs to. */
interface LayoutElement {
    val layoutNode: LayoutNode
}
