/*
 * Lays out the settings screen in a scrolling column from the view model's uiState, and draws
 * nothing until that state is a ViewStateHolder. The view model's Compose flags drive the dialogs,
 * and SettingsDialogAction instances flip those flags; each dialog stays up while its flag is
 * true. ChoiceDialog serves the theme and start screen pickers and marks the current entry.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ca.pritanex.umihi.music.R

/**
 * The settings screen: SettingsComposable's groups (general 0, playback 1, updates 2), then the
 * storage settings (or, given [onStorage], a row that opens them), and the dialogs the general rows
 * open through SettingsDialogAction.
 */
@Composable
fun SettingsScreen(controller: SettingsViewModel, onStorage: (() -> Unit)? = null) {
    val state by controller.uiState.collectAsState()
    // A Loading state returns before the column, so rows and dialogs read settings only once they
    // have loaded.
    val holder = state as? ViewStateHolder ?: return
    Column(Modifier.verticalScroll(rememberScrollState())) {
        for (id in 0..2) {
            // The key 0x5600 plus id differs per group, so ids 0, 1 and 2 get separately
            // remembered lambdas; the id reaches SettingsComposable as a byte.
            rememberComposableLambda(0x5600 + id, true, SettingsComposable(holder, controller, id.toByte()))
                .invoke(currentComposer, 0)
        }
        // Without onStorage the storage settings render inline; with it they collapse to one row
        // whose click runs onStorage.
        if (onStorage == null) {
            StorageSettings(controller)
        } else {
            SettingRows.actionRow(stringResource(R.string.storage), stringResource(R.string.storage_summary), AppIcons.storage, null, onStorage)
        }
    }
    if (controller.showThemeDialog) {
        // The marked index is the stored theme's ordinal, and a pick maps back through
        // ThemeType.entries, so the three labels must stay in the enum's order.
        ChoiceDialog(stringResource(R.string.theme), listOf(R.string.theme_system, R.string.theme_dark, R.string.theme_light).map { stringResource(it) }, holder.source.type.ordinal,
            { controller.updateThemeSetting(ThemeType.entries[it]) }, SettingsDialogAction(controller, 13))
    }
    if (controller.showStartScreenDialog) {
        // Picking index 2 stores 2 as the start screen; the labels follow AppSection.entries
        // order.
        ChoiceDialog(stringResource(R.string.start_screen_title), AppSection.entries.map { stringResource(it.label) },
            holder.source.startScreen, { controller.updateStartScreenSetting(it) }, SettingsDialogAction(controller, 10))
    }
    if (controller.showClearHistoryDialog) {
        AlertDialog(
            onDismissRequest = SettingsDialogAction(controller, 9),
            title = { Text(stringResource(R.string.save_history_title)) },
            confirmButton = { TextButton(SettingsDialogAction(controller, 8)) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(SettingsDialogAction(controller, 9)) { Text(stringResource(R.string.cancel)) } },
        )
    }
    if (controller.changelog) {
        // One action serves both dismissal outside the dialog and the Close button.
        val close = SettingsDialogAction(controller, 14)
        AlertDialog(
            onDismissRequest = close,
            title = { Text(stringResource(R.string.changelog)) },
            text = { Text(stringResource(R.string.current_version, holder.source.versionName)) },
            confirmButton = { TextButton(close) { Text(stringResource(R.string.close)) } },
        )
    }
}

/** A dialog of [options]; picking one hands its index to [onPick] and closes through [close]. */
@Composable
private fun ChoiceDialog(title: String, options: List<String>, selected: Int, onPick: (Int) -> Unit, close: Action) {
    AlertDialog(
        onDismissRequest = close,
        title = { Text(title) },
        text = {
            Column {
                // A selected index outside the list marks no option.
                options.forEachIndexed { index, option ->
                    TextButton({ onPick(index); close.execute() }) { Text(if (index == selected) "• $option" else option) }
                }
            }
        },
        confirmButton = { TextButton(close) { Text(stringResource(R.string.cancel)) } },
    )
}
