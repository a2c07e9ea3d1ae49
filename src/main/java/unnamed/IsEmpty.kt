package unnamed

import androidx.compose.ui.input.pointer.PointerEvent

/** Whether a pointer event has no pointer down. */
object IsEmpty {
    @JvmStatic
    fun test(reading: PointerEvent): Boolean = reading.changes.none { it.pressed }
}
