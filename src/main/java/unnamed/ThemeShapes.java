package unnamed;

import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

/** The theme's shape of a material3 shape token, by the token's ordinal (4: CornerExtraSmall). */
public final class ThemeShapes {
    private ThemeShapes() {
    }

    public static Shape fromToken(int token, Composer composer) {
        return ShapesKt.getValue(ShapeKeyTokens.values()[token], composer, 0);
    }
}
