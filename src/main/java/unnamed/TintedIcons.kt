package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon for Java callers, the tint as a packed Color value. */
object TintedIcons {
    @JvmStatic
    @Composable
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier? = null, tint: Long) {
        Icon(icon, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }
}
