package unnamed

/**
 * A measured child as the row-placement and scroll-placement blocks (LayoutStateLambda kinds 1
 * and 2) read it: [width], [height] and its parent data, handing on to the layout's [placeable].
 */
class Placeable(@JvmField val placeable: androidx.compose.ui.layout.Placeable) {
    @JvmField
    val width: Int = placeable.width

    @JvmField
    val height: Int = placeable.height

    fun getParentData(): Any? = placeable.parentData
}
