package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers for Java callers, sizes in dp. */
object ft4 {
    /** fillMaxWidth(). */
    @JvmField
    val a = zg1(Modifier.fillMaxWidth())

    /** size(size dp). */
    @JvmStatic
    fun j(modifier: g83, size: Float): g83 = g83(modifier.modifier.size(size.dp))

    /** height(height dp). */
    @JvmStatic
    fun d(modifier: g83, height: Float): g83 = g83(modifier.modifier.height(height.dp))

    /** fillMaxSize(fraction). */
    @JvmStatic
    fun c(modifier: g83, fraction: Float): g83 = g83(modifier.modifier.fillMaxSize(fraction))
}
