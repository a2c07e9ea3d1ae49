/*
 * Two composables for the add-to-playlist sheet. One is a centered error panel whose Retry chip
 * calls back to the caller. The other is a clickable New playlist row drawn with EntriesIcon.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.pritanex.umihi.music.R

/** The add-to-playlist sheet's error content and its "New playlist" row. */
object ErrorBox {
    /** The error's message and a Retry button that runs [retry]. */
    @JvmStatic
    @Composable
    fun errorContent(modifier: Modifier?, error: Throwable, retry: () -> Unit) {
        // A null modifier falls back to Modifier. The column fills the width, is padded 24 dp, and
        // spaces its centered children 12 dp apart.
        Column(
            (modifier ?: Modifier).fillMaxWidth().padding(24.dp),
            Arrangement.spacedBy(12.dp),
            Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.unexpected_error), style = MaterialTheme.typography.bodyMedium)
            // The error's own message appears as a second, smaller line only when it has one.
            error.message?.let {
                Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            chip(text = stringResource(R.string.retry), onClick = retry, variant = ButtonVariant.Tonal)
        }
    }

    /** A row "New playlist" with the add-to-playlist icon; a click runs [onClick]. */
    @JvmStatic
    @Composable
    fun headerRow(onClick: () -> Unit) {
        // clickable comes before padding, so the padded area responds to touches too.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp),
            Arrangement.spacedBy(16.dp),
            Alignment.CenterVertically,
        ) {
            // No content description, because the text beside it names the action.
            Icon(EntriesIcon.get(), null)
            Text(stringResource(R.string.create_playlist), style = MaterialTheme.typography.bodyLarge)
        }
    }
}
