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
import androidx.compose.ui.unit.dp

/** Map helpers (kotlin MapsKt) and an icon-with-label row. */
object fu2 {
    /** mapCapacity: the initial HashMap capacity that holds [expectedSize] entries without a resize. */
    @JvmStatic
    fun p(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    /** putAll(pairs). */
    @JvmStatic
    fun <K, V> s(map: MutableMap<in K, in V>, pairs: Array<out Pair<K, V>>) {
        map.putAll(pairs)
    }

    /** An icon and a label in [color] (a packed Color value), side by side. */
    @JvmStatic
    @Composable
    fun d(icon: d22, label: String, modifier: Modifier = Modifier, color: Long) {
        val tint = Color(color.toULong())
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Icon(icon.vector, null, Modifier.size(24.dp), tint)
            Spacer(Modifier.width(12.dp))
            Text(label, color = tint, style = MaterialTheme.typography.titleMedium)
        }
    }
}
