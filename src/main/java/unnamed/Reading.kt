package unnamed

import androidx.compose.ui.input.pointer.PointerEvent

/** One pointer event a gesture read. */
typealias Reading = PointerEvent
