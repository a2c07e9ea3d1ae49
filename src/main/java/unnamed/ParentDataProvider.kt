package unnamed

import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

/** compose-ui's ParentDataModifierNode under the member name FlowConverter uses: convert is modifyParentData. */
interface ParentDataProvider : ParentDataModifierNode {
    fun convert(density: Density, parentData: Any?): Any?

    override fun Density.modifyParentData(parentData: Any?): Any? = convert(this, parentData)
}
