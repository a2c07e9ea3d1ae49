@file:JvmName("ButtonKind")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The text button under the name the screen lambdas call: [chip]. */
@Composable
fun button(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.regular,
    variant: ButtonVariant = ButtonVariant.Filled,
) {
    chip(modifier, text, icon, onClick, enabled, size, variant)
}

/** The song menu's play-next icon, built on first use (ScreenContentLambda). */
@JvmField
var playlistPlay: SheetIcon? = null
