package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3 Icon for Java callers, the tint as a packed Color value. */
object s02 {
    @JvmStatic
    @Composable
    fun a(icon: d22, contentDescription: String?, modifier: Modifier? = null, tint: Long) {
        Icon(icon.vector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }
}
