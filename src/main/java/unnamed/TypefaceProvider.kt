package unnamed

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

/** Makes platform typefaces for a weight and style (compose-ui-text's internal PlatformTypefaces). */
interface TypefaceProvider {
    fun createNamed(family: GenericFontFamily, weight: FontWeight, style: Int): Typeface

    fun createDefault(style: Int, weight: FontWeight): Typeface
}
