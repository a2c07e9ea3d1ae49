@file:JvmName("ToggleButton2")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// The dropdown setting: an ExposedDropdownMenuBox whose content is DropdownLambda kind 1.
/**
 * A read-only field showing [title] (labelled [label], leading [icon]) that opens a menu of
 * [content]; [onDismiss] null closes the menu through [onExpandedChange].
 */
@Composable
fun dropdown(
    modifier: Modifier?,
    title: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onDismiss: (() -> Unit)?,
    label: String,
    icon: ImageVector?,
    content: @Composable ColumnScope.() -> Unit,
) {
    val dismiss = onDismiss ?: { onExpandedChange(false) }
    val body = rememberComposableLambda(-1, true, DropdownLambda(expanded, dismiss, content, title, label, icon))
    ExposedDropdownMenuBox(expanded, onExpandedChange, modifier ?: Modifier) {
        body.invoke(this, currentComposer, 0)
    }
}
