/*
 * Chooses the top-bar title and the screen body from the same EntryHolder in two when blocks, so a
 * new entry kind needs a case in both of them. The bar uses zero window insets, and the body fills
 * the rest of the column below it.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ca.pritanex.umihi.music.R

/** Shows a pushed screen ([NavState]'s entry) under a top bar with its title and a back button. */
object NavigationHost {
    /**
     * [entry]'s screen; the back button runs [onBack] (the back stack's safePop). The two null
     * slots are placeholders for left-out defaults.
     */
    @JvmStatic
    @Composable
    fun display(holder: NavHolder, entry: EntryHolder, onBack: () -> Any?, modifier: Any?, application: Application, extra: Any?) {
        // Fixed entries take their title from a string resource, while a playlist shows its own
        // title. The Text keeps any title to one line and ellipsizes it.
        val title = when (entry) {
            EntryHolder.Settings -> stringResource(R.string.settings)
            EntryHolder.StorageSettings -> stringResource(R.string.storage)
            EntryHolder.Player -> stringResource(R.string.now_playing)
            EntryHolder.SignIn -> stringResource(R.string.sign_in)
            is EntryHolder.Playlist -> entry.info.title
        }
        // A modifier argument that is null, or is not a Modifier, falls back to the empty
        // Modifier.
        Column(modifier as? Modifier ?: Modifier) {
            TopAppBar(
                title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = {
                    IconButton({ onBack() }) { Icon(AppIcons.back, stringResource(R.string.back)) }
                },
                windowInsets = WindowInsets(0),
            )
            // weight(1f) gives the screen all of the column height that the top bar leaves.
            Box(Modifier.weight(1f)) {
                when (entry) {
                    // The settings screen's callback pushes StorageSettings onto the back stack
                    // through holder.open.
                    EntryHolder.Settings -> SettingsScreen(holder.settings) { holder.open(EntryHolder.StorageSettings) }
                    // Storage settings scroll in their own vertical scroll state inside the
                    // weighted box.
                    EntryHolder.StorageSettings -> Column(Modifier.verticalScroll(rememberScrollState())) {
                        StorageSettings(holder.settings)
                    }
                    EntryHolder.Player -> PlayerScreen(application)
                    // Finishing sign-in leaves through onBack, the same path the back button
                    // takes.
                    EntryHolder.SignIn -> SignInScreen { onBack() }
                    is EntryHolder.Playlist -> PlaylistScreen(holder, entry.info, application)
                }
            }
        }
    }
}
