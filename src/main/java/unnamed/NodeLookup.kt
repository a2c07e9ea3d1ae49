package unnamed

/** Finds the layout node of a modifier node. */
object NodeLookup {
    fun ownerOf(node: LayoutElement): LayoutNode = node.layoutNode
}
