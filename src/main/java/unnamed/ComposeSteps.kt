package unnamed

import androidx.compose.runtime.Composer

/** Steps shared by the inlined composable bodies: an icon path's start and a layout node's key hash. */
object ComposeSteps {
    /** A new icon path that begins with moveTo(x, y). */
    @JvmStatic
    fun startPath(x: Float, y: Float): PathBuilder = Paths.startAt(x, y)

    /** Sets the composite key [hash] on the current node. */
    @JvmStatic
    fun <N> setKeyHash(hash: Int, composer: Composer, setter: N.(Int) -> Unit, node: Composer) =
        ComposeHelpers.setKeyHash(hash, composer, setter, node)
}
