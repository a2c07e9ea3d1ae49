package unnamed

import androidx.compose.ui.graphics.Color

/** A solid fill of one packed Color value (see Colors), handed on as a Compose SolidColor brush. */
class SolidColor(color: Long) {
    val brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
}
