package unnamed

/** Finds the layout node of a modifier node. */
object NodeLookup {
    fun ownerOf(f: LayoutElement): LayoutNode = f.layoutNode
}
