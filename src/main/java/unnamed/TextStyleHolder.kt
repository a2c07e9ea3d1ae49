package unnamed

import androidx.compose.ui.text.TextStyle

/** A theme text style ([style]) as the sheet bodies read it from [ThemeHolder]. */
class TextStyleHolder(@JvmField val style: TextStyle)
