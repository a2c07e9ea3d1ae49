package unnamed

import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

/**
 * compose-ui's ParentDataModifierNode under the member name VerticalAlignNode uses: convert is
 * modifyParentData, and the LayoutParentData it gives is handed on as the RowColumnParentData a Row
 * reads.
 */
interface ParentDataProvider : ParentDataModifierNode {
    fun convert(density: Density, parentData: Any?): Any?

    override fun Density.modifyParentData(parentData: Any?): Any? =
        (convert(this, parentData) as LayoutParentData).rowColumn(parentData)
}
