package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler

/**
 * A lazy layout's prefetch state: the library's [state] and the scheduler the layout installs for
 * it ([scheduler], null while none is installed).
 */
@OptIn(ExperimentalFoundationApi::class)
class PrefetchStateHolder(@JvmField val state: LazyLayoutPrefetchState) {
    @JvmField
    var scheduler: PrefetchScheduler? = null
}
