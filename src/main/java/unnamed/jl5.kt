package unnamed

import androidx.compose.ui.Modifier

/**
 * The modifier that carries a lazy layout's prefetch state on its layout node (for nested
 * prefetching); here it keeps [state] and adds no behaviour of its own.
 */
class jl5(@JvmField val state: sh2) : g83(Modifier)
