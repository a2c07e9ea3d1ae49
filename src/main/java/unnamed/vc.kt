package unnamed

import androidx.compose.ui.graphics.ImageBitmap

/** compose-ui-graphics' ImageBitmap as BorderCache holds it: hands everything on to [bitmap]. */
class vc(val bitmap: ImageBitmap) : ImageBitmap by bitmap
