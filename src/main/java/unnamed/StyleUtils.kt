package unnamed

import android.graphics.Typeface
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** Small typeface and semantics helpers that compose-ui keeps internal. */
object StyleUtils {
    /** The android Typeface style for a compose font style and weight: bold from weight 600 on. */
    fun typefaceStyle(style: Int, weight: FontWeight): Int {
        val bold = weight >= FontWeight.W600
        val italic = style == FontStyle.Italic.value
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }

    /**
     * Whether a node with these semantics matters to accessibility: not hidden, and either
     * merging its descendants or carrying a description, text, state or role.
     */
    fun isSet(config: SemanticsConfiguration?): Boolean {
        if (config == null || config.contains(SemanticsProperties.HideFromAccessibility)) {
            return false
        }
        return config.isMergingSemanticsOfDescendants ||
            config.contains(SemanticsProperties.ContentDescription) ||
            config.contains(SemanticsProperties.Text) ||
            config.contains(SemanticsProperties.EditableText) ||
            config.contains(SemanticsProperties.StateDescription) ||
            config.contains(SemanticsProperties.Role)
    }
}
