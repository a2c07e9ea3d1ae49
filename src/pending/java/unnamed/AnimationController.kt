package unnamed

class AnimationController(
    val animationState: AnimatedFloat,
    val clock: Clock
) : FlingHandler {

    val animationContext = AnimationContexts.DEFAULT

    /**
     * The clock is compared by equality but animationState by identity. hashCode mixes the same
     * fields plus the shared decay spec, which is the same for every instance, so equal
     * controllers hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is AnimationController && other.clock == clock && other.animationState === animationState

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + clock.hashCode()
        result = 31 * result + DecayDefaults.SPEC.hashCode()
        result = 31 * result + animationState.hashCode()
        return result
    }

    override suspend fun fling(scope: ScrollHost, velocity: Float): Float =
        animateValue(scope, velocity, Callbacks.NO_OP)

    suspend fun animateInternal(
        scope: ScrollHost,
        targetValue: Float,
        callback: ValueCallback
    ): SnapOutcome {
        val outcome = Contexts.runIn(
            animationContext,
            SnapBlock(this, targetValue, callback, scope, null)
        ) as SnapOutcome
        // The callback always receives a final 0 once the block run in animationContext has
        // returned.
        callback.invoke(0.0f)
        return outcome
    }

    suspend fun animateValue(
        scope: ScrollHost,
        targetValue: Float,
        callback: ValueCallback
    ): Float {
        val outcome = animateInternal(scope, targetValue, callback)
        val remaining = outcome.remainingOffset.toFloat()
        val endState = outcome.endState
        // Returns 0 when no offset remains; otherwise returns the end state's current value.
        return if (remaining != 0.0f) (endState.currentValue() as Number).toFloat() else 0.0f
    }

    suspend fun animateDecay(
        scope: ScrollHost,
        offset: Float,
        velocity: Float,
        onOffset: OffsetCallback
    ): AnimatedValueState {
        // A zero offset or zero velocity leaves nothing to animate, so a state holding both values
        // is returned directly.
        if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
            return CoreFactories.animationState(offset, velocity, 28)
        }
        // Pick the approach by how far the decay alone would travel.
        val approach =
            if (Math.abs(DecayMath.targetValue(DecayDefaults.SPEC, 0.0f, velocity)) >= Math.abs(offset)) {
                // Decay alone covers at least the offset (for example a projected 150 against an
                // offset of 100), so the preset approach is used.
                PresetApproach(24.toByte())
            } else {
                // Decay would stop short of the offset, so the clock-driven approach is used.
                DecayApproach(clock)
            }
        return (approach.animate(scope, offset, velocity, onOffset) as SnapOutcome).endState
    }
}
