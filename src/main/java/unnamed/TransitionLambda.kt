package unnamed

/** The tooltip transition's derived reads: kinds 0 and 2 its target state, 1 and 3 its segment. */
class TransitionLambda(private val transition: Transition, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        0, 2 -> transition.transition.targetState
        else -> ValueSpec(transition.transition.segment)
    }
}
