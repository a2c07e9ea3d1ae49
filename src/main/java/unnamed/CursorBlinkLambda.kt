package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The cursor's LaunchedEffect block (tag 23): starts [animation]'s blinking in the effect's scope. */
class CursorBlinkLambda(private val animation: CursorAnimationState, private val completion: Any?, private val tag: Byte) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        (first as CoroutineScope).launch { animation.snapToVisibleAndAnimate() }
        return Unit
    }
}
