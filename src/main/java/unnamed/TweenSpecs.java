package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;

/** The theme's motion spec of a material3 motion token, by ordinal (1: FastSpatial, 4: FastEffects). */
public final class TweenSpecs {
    private TweenSpecs() {
    }

    public static FiniteAnimationSpec<Float> rememberTween(int token, Composer composer) {
        return MotionSchemeKt.value(MotionSchemeKeyTokens.values()[token], composer, 0);
    }
}
