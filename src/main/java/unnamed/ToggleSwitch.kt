@file:JvmName("ToggleSwitch")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The settings switch row under the name the storage screen calls: [SettingRows.switchRow]. */
@Composable
fun toggle(title: String, subtitle: String, icon: ImageVector, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    SettingRows.switchRow(title, subtitle, icon, checked, onCheckedChange)
}
