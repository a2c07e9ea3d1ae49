package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer reads of the gesture blocks (FlowStateCollector). */
object FlowUtils {
    /** Waits for the next pointer event in [pass] and returns it. */
    @JvmStatic
    suspend fun awaitState(scope: PointerInputScope, pass: PointerEventPass): PointerEvent = scope.awaitNext(pass)
}

/** Waits for the next pointer event in [pass]. */
suspend fun PointerInputScope.awaitNext(pass: PointerEventPass): PointerEvent = awaitPointerEventScope { awaitPointerEvent(pass) }
