package unnamed

import androidx.compose.ui.Modifier

/**
 * The modifier that carries a lazy layout's prefetch state on its layout node (for nested
 * prefetching); here it keeps [state] and adds no behaviour of its own (no modifier elements).
 */
class PrefetchStateModifier(@JvmField val state: PrefetchStateHolder) : Modifier by Modifier {
    override fun equals(other: Any?): Boolean = other is PrefetchStateModifier && other.state === state

    override fun hashCode(): Int = System.identityHashCode(state)
}
