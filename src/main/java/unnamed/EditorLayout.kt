package unnamed

import androidx.compose.ui.unit.DpSize

/** What an EditorState shows: a path and the size it is laid out at (null: not known yet). */
data class EditorLayout(val path: String, val size: DpSize? = null)
