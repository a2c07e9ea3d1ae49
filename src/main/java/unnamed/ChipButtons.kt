/*
 * Draws a Material 3 text button with an optional leading icon. A ButtonVariant picks the button
 * kind, and a ButtonSize sets its minimum height. One content lambda serves all three kinds.
 */
@file:JvmName("ChipButtons")

package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A text button (optional leading icon) in one of three [ButtonVariant]s and a [ButtonSize]. */
@Composable
fun chip(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.regular,
    variant: ButtonVariant = ButtonVariant.Filled,
) {
    // heightIn sets only a minimum, such as 32 dp for ExtraSmall, so content can still make the
    // button taller.
    val sized = modifier.heightIn(min = size.height.dp)
    val content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        if (icon != null) {
            // The icon is always 18 dp with an 8 dp gap, whatever the ButtonSize.
            Icon(icon, null, Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text)
    }
    // Each branch passes onClick, the sized modifier and enabled in the same order.
    when (variant) {
        ButtonVariant.Filled -> Button(onClick, sized, enabled, content = content)
        ButtonVariant.Tonal -> FilledTonalButton(onClick, sized, enabled, content = content)
        ButtonVariant.Outlined -> OutlinedButton(onClick, sized, enabled, content = content)
    }
}
