package unnamed

import androidx.compose.runtime.State

/** A transition's animated float. */
class AnimatedValue(state: State<Float>) : State<Float> by state
