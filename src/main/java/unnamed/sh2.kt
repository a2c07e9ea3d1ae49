package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState

/**
 * A lazy layout's prefetch state under its R8 name: the library's [state] and the scheduler the
 * layout installs for it ([scheduler], null while none is installed).
 */
@OptIn(ExperimentalFoundationApi::class)
class sh2(@JvmField val state: LazyLayoutPrefetchState) {
    @JvmField
    var scheduler: y04? = null
}
