package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** List helpers (kotlin listOf). */
object Keys {
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    /** The tooltip popup of AnimatedTooltip (TooltipPopups.basicTooltipBox); [changed] is not handed on. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun tooltipPopup(
        provider: TooltipPositionProvider, tooltip: ItemSlot, state: TooltipState, modifier: androidx.compose.ui.Modifier,
        anchor: ItemSlot, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = TooltipPopups.basicTooltipBox(provider, tooltip, state, modifier, anchor, composer)

    /** Modifier.padding(start, top, end, bottom) in dp (ScreenContentLambda). */
    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        PaddingModifiers.paddingSides(modifier, start, top, end, bottom, 0)

    /** The same; mask marks the sides left at their default (0, as passed). */
    @JvmStatic
    fun paddingWithMask(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingModifiers.paddingSides(modifier, start, top, end, bottom, mask)

    /** Modifier.padding(horizontal, vertical) in dp; mask marks the one left at its default (0). */
    @JvmStatic
    fun paddingSymmetric(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, mask: Int) =
        PaddingModifiers.paddingSides(modifier, horizontal, vertical, horizontal, vertical, mask)

    @JvmStatic
    fun paddingAll(modifier: androidx.compose.ui.Modifier, all: Float) = PaddingModifiers.paddingAll(modifier, all)

    // The preference keys that MediaSourceFlow reads (and DataSyncBridge writes, for identifierKey),
    // stored under the names of the settings they hold.
    @JvmField val identifierKey = stringPreferencesKey("identifier")
    @JvmField val stabilityKey = stringPreferencesKey("stability")
    @JvmField val modeKey = stringPreferencesKey("theme")
    @JvmField val uriKey = stringPreferencesKey("download_folder")
    @JvmField val firstFlagKey = booleanPreferencesKey("keep_screen_on")
    @JvmField val secondFlagKey = booleanPreferencesKey("save_history")
    @JvmField val thirdFlagKey = booleanPreferencesKey("audio_offload")
    @JvmField val fourthFlagKey = booleanPreferencesKey("auto_update_check")
    @JvmField val fifthFlagKey = booleanPreferencesKey("offline_mode")
    @JvmField val sixthFlagKey = booleanPreferencesKey("auto_download")
    @JvmField val seventhFlagKey = booleanPreferencesKey("seventh_flag")
    @JvmField val firstNumberKey = intPreferencesKey("audio_cache_mb")
    @JvmField val secondNumberKey = intPreferencesKey("start_screen")
    @JvmField val thirdNumberKey = intPreferencesKey("image_cache_mb")

    /** The signed-in Cookie header; absent or blank when signed out. */
    @JvmField val cookieKey = stringPreferencesKey("cookie")

    // The same keys by the settings they hold, as the settings screens' setters store them.
    /** The theme, by its ThemeType name. */
    @JvmField val themeKey = modeKey
    @JvmField val startScreenKey = secondNumberKey
    @JvmField val keepScreenOnKey = firstFlagKey
    @JvmField val saveHistoryKey = secondFlagKey
    @JvmField val audioOffloadKey = thirdFlagKey
    @JvmField val autoUpdateKey = fourthFlagKey
    /** Offline mode: playlists show only their downloaded songs from the device. */
    @JvmField val offlineModeKey = fifthFlagKey
    @JvmField val autoDownloadKey = sixthFlagKey
    @JvmField val audioCacheMbKey = firstNumberKey
    @JvmField val imageCacheMbKey = thirdNumberKey

    // The two string preferences that ContinuationRunner's edit blocks (bodies 4 and 5) save.
    @JvmField val storedValueKey = stringPreferencesKey("stored_value")
    @JvmField val textKey = stringPreferencesKey("text")
}
