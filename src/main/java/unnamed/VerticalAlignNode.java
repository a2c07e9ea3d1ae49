/*
 * Supplies layout parent data that carries this node's vertical alignment, wrapped in a
 * CrossAxisAlign.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

public final class VerticalAlignNode extends Modifier.Node implements ParentDataProvider {
    public Alignment.Vertical alignment;

    @Override
    public final Object convert(Density density, Object parentData) {
        // Incoming LayoutParentData is changed in place and returned; null or any other parent
        // data is replaced by a new instance.
        LayoutParentData layoutData = parentData instanceof LayoutParentData ? (LayoutParentData) parentData : null;
        if (layoutData == null) {
            layoutData = new LayoutParentData();
        }
        layoutData.alignment = new CrossAxisAlign(this.alignment);
        return layoutData;
    }
}
