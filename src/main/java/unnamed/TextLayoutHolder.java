package unnamed;

import android.text.Layout;
import androidx.compose.ui.text.android.LayoutHelper;

/**
 * compose-ui-text's TextLayout (internal there) as TextOffsetCache uses it: line ends of layout,
 * and horizontal positions from compose-ui-text's own LayoutHelper (internal there too, reached
 * from Java), where an "upstream" offset at a line break belongs to the end of the line before it.
 */
public final class TextLayoutHolder {
    public final Layout layout;
    private final LayoutHelper helper;

    public TextLayoutHolder(Layout layout) {
        this.layout = layout;
        this.helper = new LayoutHelper(layout);
    }

    /** The end of line, leaving out an ellipsized part. */
    public int lineEnd(int line) {
        int ellipsisStart = layout.getEllipsisStart(line);
        return layout.getEllipsisCount(line) > 0 && ellipsisStart >= 0 ? layout.getLineStart(line) + ellipsisStart : layout.getLineEnd(line);
    }

    public float primaryHorizontal(int offset, boolean upstream) {
        return helper.getHorizontalPosition(offset, true, upstream);
    }

    public float secondaryHorizontal(int offset, boolean upstream) {
        return helper.getHorizontalPosition(offset, false, upstream);
    }
}
