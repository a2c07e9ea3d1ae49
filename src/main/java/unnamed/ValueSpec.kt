package unnamed

/** A transition's current segment (from one state to the other). */
class ValueSpec(@JvmField val segment: androidx.compose.animation.core.Transition.Segment<Boolean>)
