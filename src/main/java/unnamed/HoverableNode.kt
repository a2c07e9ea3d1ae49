package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

/**
 * compose-foundation's HoverableNode (internal there): emits a hover Enter to [interactionSource]
 * when the pointer enters the node, and the matching Exit when it leaves, when pointer input is
 * cancelled, or when the node is detached.
 */
class HoverableNode : Modifier.Node(), PointerInputModifierNode {
    @JvmField var interactionSource: MutableInteractionSource? = null
    private var hoverInteraction: HoverInteraction.Enter? = null

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        if (pass != PointerEventPass.Main) return
        when (pointerEvent.type) {
            PointerEventType.Enter -> coroutineScope.launch { emitEnter() }
            PointerEventType.Exit -> coroutineScope.launch { emitExit() }
        }
    }

    override fun onCancelPointerInput() = tryEmitExit()

    override fun onDetach() = tryEmitExit()

    private suspend fun emitEnter() {
        if (hoverInteraction == null) {
            val interaction = HoverInteraction.Enter()
            interactionSource?.emit(interaction)
            hoverInteraction = interaction
        }
    }

    private suspend fun emitExit() {
        hoverInteraction?.let { enter ->
            interactionSource?.emit(HoverInteraction.Exit(enter))
            hoverInteraction = null
        }
    }

    /** Emits the Exit for a pending Enter without suspending (tryEmitExit). */
    fun tryEmitExit() {
        hoverInteraction?.let { enter ->
            interactionSource?.tryEmit(HoverInteraction.Exit(enter))
            hoverInteraction = null
        }
    }
}
