@file:JvmName("SwitchComposables")

package unnamed

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** material3 Switch for Java callers; the false and null after the modifier are placeholders for left-out defaults. */
@Composable
fun toggleSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, unusedFlag: Boolean, unusedContent: Any?) {
    Switch(checked, onCheckedChange, modifier ?: Modifier)
}
