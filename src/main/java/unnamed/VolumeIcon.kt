/*
 * Builds the 24 by 24 dp speaker icon once, on the first get(), and returns that same ImageVector
 * to every later caller.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The volume icon (a speaker with sound waves). */
object VolumeIcon {
    /**
     * lazy is synchronized by default, so concurrent first calls still build it once; addPathNodes
     * parses the path data, which is filled solid black.
     */
    private val volume by lazy {
        ImageVector.Builder("volume_up", 24.dp, 24.dp, 24f, 24f)
            .addPath(
                addPathNodes(
                    "M3,9v6h4l5,5V4L7,9H3z M16.5,12c0,-1.77 -1.02,-3.29 -2.5,-4.03v8.05c1.48,-0.73 2.5,-2.25 2.5,-4.02z " +
                        "M14,3.23v2.06c2.89,0.86 5,3.54 5,6.71s-2.11,5.85 -5,6.71v2.06c4.01,-0.91 7,-4.49 7,-8.77s-2.99,-7.86 -7,-8.77z"
                ),
                fill = SolidColor(Color.Black),
            )
            .build()
    }

    @JvmStatic
    fun get(): ImageVector = volume
}
