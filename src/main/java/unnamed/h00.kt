package unnamed

import androidx.compose.runtime.Composer

/** kotlinx.coroutines' asStateFlow, and Compose's DisposableEffect and LaunchedEffect for Java callers. */
object h00 {
    /** DisposableEffect(keys): [effect] gets the effect scope and returns the DisposableEffectResult. */
    @JvmStatic
    fun h(keys: Array<Any?>, effect: (Any?) -> Any?, composer: Composer) = ComposeCalls.disposableEffect(keys, effect, composer)

    /** LaunchedEffect(key1, key2): [block] gets the effect's CoroutineScope and continuation. */
    @JvmStatic
    fun k(key1: Any?, key2: Any?, block: (Any?, Any?) -> Any?, composer: Composer) = ComposeCalls.launchedEffect(key1, key2, block, composer)

    /** The read-only view of [flow]. */
    @JvmStatic
    fun q(flow: jz4): i64 = i64(flow)
}
