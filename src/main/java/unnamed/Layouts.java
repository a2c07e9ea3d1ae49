package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** The plain tooltip surface under the name its restart lambda (CallbackLambda) calls. */
public final class Layouts {
    private Layouts() {
    }

    /** TooltipComposables.TooltipSurface; info is the tooltip's TooltipScope. */
    public static void layout(LayoutInfo info, Modifier modifier, float maxWidth, Shape shape, long contentColor, long containerColor, ItemSlot content, Composer composer, int changed) {
        TooltipComposables.TooltipSurface((TooltipScope) info, modifier, maxWidth, shape, contentColor, containerColor, content, composer, changed);
    }
}
