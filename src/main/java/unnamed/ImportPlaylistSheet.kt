/*
 * A bottom sheet that gathers a playlist reference and a title, then hands them to
 * runPlaylistImport. The remembered PlaylistImportViewModel's uiState drives the error line, the
 * spinner and whether the import button is enabled, while the two text fields keep their text in
 * local remembered state. A click turns the typed text into an id and launches the import on the
 * sheet's coroutine scope.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.app.Application
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.pritanex.umihi.music.R
import kotlinx.coroutines.launch

/**
 * The import form: the source playlist's id (or a link holding it as list=) and the new playlist's
 * title. Import runs runPlaylistImport with this form's PlaylistImportViewModel, showing its loading
 * state and its error; [onImported] follows an import the server took. Closing the form ends it.
 */
@Composable
internal fun ImportPlaylistSheet(onImported: () -> Unit, onDismiss: () -> Unit) {
    val application = LocalContext.current.applicationContext as Application
    // Remembered so that recomposition reuses one view model; a new one is made each time the
    // sheet enters composition.
    val model = remember { PlaylistImportViewModel(application) }
    val ui by model.uiState.collectAsState()
    // Coroutines launched in this scope are cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    var source by remember { mutableStateOf("") }
    var title by remember { mutableStateOf("") }
    ModalBottomSheet(onDismiss) {
        Column(Modifier.padding(24.dp), Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.import_playlist), style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(source, { source = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.import_source)) }, singleLine = true)
            OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.title)) }, singleLine = true)
            // An error without a message falls back to the generic unexpected-error text.
            ui.error?.let { Text(it.message ?: stringResource(R.string.unexpected_error), color = MaterialTheme.colorScheme.error) }
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp, Alignment.End), Alignment.CenterVertically) {
                if (ui.isLoading) CircularProgressIndicator()
                TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
                // The button is disabled while uiState reports loading and until both fields hold
                // non-blank text.
                Button({
                    // Keeps the text after list= up to the next &, so "x?list=PLabc&si=1" gives
                    // "PLabc"; input without list= is kept whole, so a bare id passes through
                    // unchanged.
                    val id = source.trim().substringAfter("list=").substringBefore('&')
                    scope.launch { runPlaylistImport(model, id, title.trim(), PlaylistImportType.YOUTUBE_MUSIC, onImported) }
                }, enabled = !ui.isLoading && source.isNotBlank() && title.isNotBlank()) {
                    Text(stringResource(R.string.import_action))
                }
            }
        }
    }
}
