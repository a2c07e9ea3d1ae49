package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose's pointer-input scope, in which a gesture reads pointer events. */
typealias EventScope = PointerInputScope
