package unnamed

import androidx.compose.ui.window.PopupPositionProvider

/** Where an animated tooltip's popup goes: a PopupPositionProvider. */
interface TooltipPositionProvider : PopupPositionProvider
