/*
 * Supplies the crash screen's error icon as a ready composable, building its vector once.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The crash screen's error mark. */
object ErrorMark {
    /**
     * Built lazily on first draw, then reused by every composition of content.
     */
    private val errorIcon by lazy {
        // A 24 dp icon over a 24-unit viewport, filled black. Icon applies its own tint, and
        // content scales it to 48 dp within 24 dp padding.
        ImageVector.Builder("error", 24.dp, 24.dp, 24f, 24f)
            .addPath(
                addPathNodes("M11,15h2v2h-2zM11,7h2v6h-2zM12,2C6.47,2 2,6.5 2,12s4.47,10 10,10 10,-4.5 10,-10S17.53,2 12,2zM12,20c-4.42,0 -8,-3.58 -8,-8s3.58,-8 8,-8 8,3.58 8,8 -3.58,8 -8,8z"),
                fill = SolidColor(Color.Black),
            )
            .build()
    }

    /** The error mark the crash screen shows in its surface. */
    @JvmField
    val content: @Composable () -> Unit = { Icon(errorIcon, null, Modifier.padding(24.dp).size(48.dp)) }
}
