package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;

/** The theme's color of a material3 color token, by ordinal (3: InverseOnSurface, 5: InverseSurface), packed. */
public final class ColorTokens {
    private ColorTokens() {
    }

    public static long colorToken(int token, Composer composer) {
        return ColorSchemeKt.getValue(ColorSchemeKeyTokens.values()[token], composer, 0);
    }
}
