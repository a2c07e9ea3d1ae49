package ca.pritanex.umihi.music

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import unnamed.AppBackStack
import unnamed.AppSection
import unnamed.ComposableSlot
import unnamed.NavHolder
import unnamed.NavScope
import unnamed.NavState
import unnamed.Pending
import unnamed.PrintViewModel
import unnamed.Navigator
import unnamed.SettingsViewModel
import unnamed.SectionRenderer
import unnamed.SyncSongsCoroutine
import unnamed.ThemeType
import unnamed.SheetTheme
import unnamed.ViewStateHolder
import unnamed.WindowStyleApplier

/** The launcher activity: drawn edge to edge, its content is the app's root. */
class MainActivity : ComponentActivity() {
    /** The running app's navigation (null until the settings are read and the root is shown). */
    var navigation: NavHolder? = null
        internal set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dark = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val bars = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        WindowStyleApplier().apply(bars, bars, window, window.decorView, dark, dark)
        // The app's player (a MediaController on PlaybackService's session), so the first Play plays.
        Pending.connect(this)
        setContent { AppRoot(this) }
    }
}

/** The app's root in the theme the settings choose: the app's navigation, once the settings are read. */
@Composable
fun AppRoot(activity: MainActivity) {
    val settings = viewModel { SettingsViewModel(activity) }
    val state by settings.uiState.collectAsState()
    val holder = state as? ViewStateHolder
    val theme = holder?.source?.type ?: ThemeType.SYSTEM
    val dark = if (theme == ThemeType.SYSTEM) isSystemInDarkTheme() else theme == ThemeType.DARK
    // The bar icons follow the chosen theme.
    LaunchedEffect(dark) {
        val bars = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        WindowStyleApplier().apply(bars, bars, activity.window, activity.window.decorView, dark, dark)
    }
    // Automatic downloads: the kept playlists' songs without an audio file, at start and when turned on.
    val songs = viewModel { PrintViewModel(activity.application) }
    val autoDownload = holder?.source?.autoDownload == true
    LaunchedEffect(autoDownload) {
        if (autoDownload) {
            SyncSongsCoroutine(songs, 2).invoke(this)
        }
    }
    MaterialTheme(if (dark) darkColorScheme() else lightColorScheme()) {
        SheetTheme.provide {
            Surface(Modifier.fillMaxSize()) {
                Box(Modifier.safeDrawingPadding()) {
                    if (holder != null) AppNavigation(activity, settings, holder.source.startScreen)
                }
                if (settings.dialogState.value) UpdateDialog(settings)
            }
        }
    }
}

/** The updater's dialog: the download with its progress while it runs. */
@Composable
private fun UpdateDialog(settings: SettingsViewModel) {
    AlertDialog(
        onDismissRequest = { settings.dialogState.value = false },
        title = { Text(stringResource(R.string.update_downloading)) },
        text = {
            if (settings.downloadingState.value) {
                LinearProgressIndicator({ settings.progressState.floatValue })
            } else {
                LinearProgressIndicator()
            }
        },
        confirmButton = {},
    )
}

/**
 * The app's navigation: a navigation3 back stack that starts at the sections ([SectionRenderer],
 * on the section the start screen setting names) and shows the NavEntry of its top route (its
 * saveable state kept per route); a pushed [NavState] shows its screen through ComposableSlot
 * case 5, whose back step is the back stack's safePop, as is the system back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppNavigation(activity: MainActivity, settings: SettingsViewModel, startScreen: Int) {
    val backStack = remember { AppBackStack(NavBackStack<NavKey>(NavScope.Home)) }
    val navigation = remember {
        NavHolder(backStack, settings, AppSection.entries.getOrElse(startScreen) { AppSection.PLAYLISTS })
    }
    activity.navigation = navigation
    val states = rememberSaveableStateHolder()
    BackHandler(backStack.stack.size > 1) { backStack.pop() }
    CompositionLocalProvider(NavHolder.Local provides navigation) {
        val key = backStack.top
        val entry = remember(key) {
            when (key) {
                is NavState -> {
                    val slot = ComposableSlot(navigation, key, backStack, activity.application, 5.toByte())
                    @Suppress("UNCHECKED_CAST")
                    NavEntry(key, content = slot as @Composable (NavKey) -> Unit)
                }
                else -> NavEntry(key) {
                    val sheet = rememberModalBottomSheetState()
                    SectionRenderer.render(remember(sheet) { Navigator(sheet) }, currentComposer, 0)
                }
            }
        }
        states.SaveableStateProvider(key.toString()) { entry.Content() }
    }
}
