package unnamed

import androidx.compose.runtime.DisposableEffectResult

/**
 * The lazy layout's prefetch effect (tag 5): installs [owner] as [state]'s scheduler while the
 * layout is shown, and removes it when the effect is disposed.
 */
class CaptureLambda(
    private val state: sh2,
    private val itemFactory: ih2,
    private val layoutState: k25,
    private val owner: y04,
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
