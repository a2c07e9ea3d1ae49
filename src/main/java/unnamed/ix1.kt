package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

/**
 * compose-foundation's HoverableNode (internal there): emits a hover Enter to [z] when the pointer
 * enters the node, and the matching Exit when it leaves, when pointer input is cancelled, or when
 * the node is detached.
 */
class ix1 : f83(), PointerInputModifierNode {
    @JvmField var z: bb3? = null
    private var hoverInteraction: HoverInteraction.Enter? = null

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        if (pass != PointerEventPass.Main) return
        when (pointerEvent.type) {
            PointerEventType.Enter -> coroutineScope.launch { emitEnter() }
            PointerEventType.Exit -> coroutineScope.launch { emitExit() }
        }
    }

    override fun onCancelPointerInput() = i1()

    override fun onDetach() = i1()

    private suspend fun emitEnter() {
        if (hoverInteraction == null) {
            val interaction = HoverInteraction.Enter()
            z?.emit(interaction)
            hoverInteraction = interaction
        }
    }

    private suspend fun emitExit() {
        hoverInteraction?.let { enter ->
            z?.emit(HoverInteraction.Exit(enter))
            hoverInteraction = null
        }
    }

    /** Emits the Exit for a pending Enter without suspending (tryEmitExit). */
    fun i1() {
        hoverInteraction?.let { enter ->
            z?.tryEmit(HoverInteraction.Exit(enter))
            hoverInteraction = null
        }
    }
}
