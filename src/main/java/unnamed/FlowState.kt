package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass

/** The pass of pointer-event dispatch a gesture reads in (Initial, Main or Final). */
typealias FlowState = PointerEventPass
