package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;

/** animation-core's transition functions for Java callers, on the tooltip's Boolean transitions. */
public final class TooltipTransitions {
    private TooltipTransitions() {
    }

    /** rememberTransition on state, labelled label. */
    public static Transition updateTransition(MutableTransitionState<Boolean> state, String label, Composer composer, int changed) {
        return new Transition(androidx.compose.animation.core.TransitionKt.rememberTransition(state, label, composer, 0, 0), state);
    }

    /** A float of the transition that animates from initial to target with spec. */
    @SuppressWarnings("unchecked")
    public static AnimatedValue animateFloat(Transition transition, Float initial, Float target, AnimationSpec spec, TwoWayConverter easing, Composer composer, int changed) {
        return new AnimatedValue(androidx.compose.animation.core.TransitionKt.createTransitionAnimation(transition.getTransition(), initial, target, (FiniteAnimationSpec<Float>) spec, easing, "FloatAnimation", composer, 0));
    }
}
