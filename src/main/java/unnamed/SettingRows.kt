package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp

/** The settings rows: a switch row (the body is [DropdownLambda] kind 0) and a clickable row. */
object SettingRows {
    private val systemTheme by lazy {
        SettingsIcons.icon("brightness_auto", 12f, 2f) {
            quadTo(22f, 2f, 22f, 12f); quadTo(22f, 22f, 12f, 22f); close()
            moveTo(12f, 4f); quadTo(4f, 4f, 4f, 12f); quadTo(4f, 20f, 12f, 20f); verticalLineTo(22f)
            quadTo(2f, 22f, 2f, 12f); quadTo(2f, 2f, 12f, 2f); close()
        }
    }

    /** The system-default theme's icon (a half-filled circle), for SettingsComposable's theme row. */
    @JvmStatic
    fun systemThemeIcon(): ImageVector = systemTheme

    /** Icon, title, subtitle and a switch; [onCheckedChange] gets the new checked value. */
    @JvmStatic
    @Composable
    fun switchRow(title: String, subtitle: String, icon: ImageVector, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        val body = rememberComposableLambda(-1, true, DropdownLambda(checked, LocalHapticFeedback.current, onCheckedChange, icon, title, subtitle))
        CompositionLocalProvider(ThemeLocals.theme provides Theme(MaterialTheme.colorScheme, MaterialTheme.typography)) {
            body.invoke(null, currentComposer, 0)
        }
    }

    /** A clickable ListItem row with icon, title, subtitle and, when given, a progress bar under it. */
    @JvmStatic
    @Composable
    fun actionRow(title: String, subtitle: String?, icon: ImageVector?, progress: Float?, onClick: () -> Unit) {
        ListItem(
            headlineContent = { Text(title) },
            modifier = Modifier.clickable(onClick = onClick),
            supportingContent = if (subtitle == null && progress == null) null else {
                {
                    Column {
                        if (subtitle != null) Text(subtitle)
                        if (progress != null) {
                            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
                        }
                    }
                }
            },
            leadingContent = icon?.let { { Icon(it, null) } },
        )
    }
}
