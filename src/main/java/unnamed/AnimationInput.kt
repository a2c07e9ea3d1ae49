package unnamed

/** Where each animated value rests between runs. */
class AnimationInput(val rest: Float)
