package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Kotlin helpers of [Ui] (Dp and Color are value classes). */
object UiShapes {
    /** A rounded shape with [corner] dp corners (0: 8 dp). */
    @JvmStatic
    fun corner(corner: Float): Shape = RoundedCornerShape(if (corner == 0f) 8.dp else corner.dp)

    @JvmStatic
    fun checkedColors(scheme: ColorScheme) = CheckedColors(scheme.primary.value.toLong(), scheme.onPrimary.value.toLong())
}
