package ca.pritanex.umihi.music

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import unnamed.RecorderController
import unnamed.SettingsScreen
import unnamed.ThemeType
import unnamed.ViewStateHolder
import unnamed.WindowStyleApplier

/** The launcher activity: drawn edge to edge, its content is the app's root. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dark = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val bars = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        WindowStyleApplier().apply(bars, bars, window, window.decorView, dark, dark)
        setContent { AppRoot(this) }
    }
}

/** The app's root in the theme the settings choose. */
@Composable
fun AppRoot(activity: MainActivity) {
    val settings = viewModel { RecorderController(activity) }
    val state by settings.uiState.collectAsState()
    val theme = (state as? ViewStateHolder)?.source?.type ?: ThemeType.SYSTEM
    val dark = if (theme == ThemeType.SYSTEM) isSystemInDarkTheme() else theme == ThemeType.DARK
    MaterialTheme(if (dark) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize()) {
            Box(Modifier.safeDrawingPadding()) { SettingsScreen(settings) }
        }
    }
}
