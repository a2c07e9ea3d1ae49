package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The artwork's clip and the form's text field for Java callers. */
object TextUtils {
    /** Clips [modifier] to rounded corners (8 dp), or to a circle when [circle]. */
    @JvmStatic
    fun rounded(modifier: Modifier, circle: Boolean): Modifier =
        modifier.clip(if (circle) CircleShape else RoundedCornerShape(8.dp))

    /** [textField] (MenuComposables) with the new text handed to the ClickCallback [onValueChange]. */
    @JvmStatic
    @Composable
    fun textField(
        value: String,
        onValueChange: ClickCallback,
        modifier: Modifier? = null,
        label: String? = null,
        isError: Boolean = false,
        singleLine: Boolean = false,
        readOnly: Boolean = false,
        leadingIcon: Any? = null,
        trailingIcon: Any? = null,
        minLines: Int = 0,
        maxLines: Int = 0,
        slot11: Any? = null,
        keyboard: Any? = null,
        slot13: Any? = null,
        slot14: Any? = null,
        slot15: Any? = null,
    ) {
        unnamed.textField(
            value, { onValueChange.invoke(it) }, modifier, label, isError, singleLine, readOnly,
            leadingIcon as? androidx.compose.ui.graphics.vector.ImageVector,
            trailingIcon as? androidx.compose.ui.graphics.vector.ImageVector,
            minLines, maxLines, slot11, keyboard, slot13, slot14, slot15,
        )
    }
}
