package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** An icon and a label side by side, for Java callers. */
object IconLabelRow {
    /** An icon and a label in [color] (a packed Color value), side by side. */
    @JvmStatic
    @Composable
    fun row(icon: ImageVector, label: String, modifier: Modifier = Modifier, color: Long) {
        val tint = Color(color.toULong())
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(24.dp), tint)
            Spacer(Modifier.width(12.dp))
            Text(label, color = tint, style = MaterialTheme.typography.titleMedium)
        }
    }
}
