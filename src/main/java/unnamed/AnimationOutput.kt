package unnamed

/** How far each animated value goes in a run before it returns to rest. */
class AnimationOutput(val peak: Float)
