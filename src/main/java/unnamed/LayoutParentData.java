package unnamed;

import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;

/**
 * How a child of a row is aligned across it, as VerticalAlignNode sets it. rowColumn hands it on as
 * compose-foundation-layout's RowColumnParentData (internal there, reached from Java), the parent
 * data a Row reads.
 */
public final class LayoutParentData {
    public CrossAxisAlign alignment;

    /** parentData if it is a RowColumnParentData (its weight and fill kept), else a new one, aligned by this alignment. */
    public Object rowColumn(Object parentData) {
        RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : new RowColumnParentData();
        data.setCrossAxisAlignment(CrossAxisAlignment.Companion.vertical$foundation_layout(alignment.getVertical()));
        return data;
    }
}
