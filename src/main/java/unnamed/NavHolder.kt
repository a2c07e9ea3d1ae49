package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * What the app's screens share: the back stack [backStack] (to open screens), the settings view
 * model [settings] and the section the bottom bar shows ([section]; the start screen setting
 * picks the first one).
 */
class NavHolder(@JvmField val backStack: AppBackStack, @JvmField val settings: SettingsViewModel, startSection: AppSection) {
    var section by mutableStateOf(startSection)

    /** Opens [entry] over the current screen. */
    fun open(entry: EntryHolder) = backStack.push(NavState(entry))

    companion object {
        /** The holder of the running app, provided by the app's root. */
        @JvmField
        val Local = staticCompositionLocalOf<NavHolder?> { null }
    }
}
