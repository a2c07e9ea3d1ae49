package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.layout.SubcomposeLayoutState

/**
 * The lazy layout's prefetch effect (tag 5): installs [owner] as [state]'s scheduler while the
 * layout is shown, and removes it when the effect is disposed.
 */
@OptIn(ExperimentalFoundationApi::class)
class PrefetchSchedulerEffect(
    private val state: PrefetchStateHolder,
    private val itemFactory: LazyLayoutItemContentFactory,
    private val layoutState: SubcomposeLayoutState,
    private val owner: PrefetchScheduler,
    private val tag: Byte,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        state.scheduler = owner
        return object : DisposableEffectResult {
            override fun dispose() {
                if (state.scheduler === owner) state.scheduler = null
            }
        }
    }
}
