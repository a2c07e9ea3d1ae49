package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

/** A group toggle button's defaults for Java callers: its shapes, its checked colours and its colours. */
public final class Ui {
    private Ui() {
    }

    /** The shapes: round at rest, and the given corner (0: 8 dp) when pressed or checked. */
    public static ToggleButtonShapes shapes(float shape, float pressed, float checked, Composer composer) {
        return new ToggleButtonShapes(RoundedCornerShapeKt.RoundedCornerShape(50), UiShapes.corner(pressed), UiShapes.corner(checked));
    }

    /** The checked colours: primary and onPrimary. */
    public static CheckedColors checkedColors(Composer composer) {
        ColorScheme scheme = MaterialTheme.INSTANCE.getColorScheme(composer, 0);
        return UiShapes.checkedColors(scheme);
    }

    public static Colors colors(long container, long content, long checkedContainer, long checkedContent, Composer composer) {
        return new Colors(container, content, checkedContainer, checkedContent);
    }
}
