package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The settings' preference keys, and padding and tooltip helpers for the Java screens. */
object Keys {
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
    /** The theme, by its ThemeType name. */
    @JvmField val themeKey = stringPreferencesKey("theme")
    @JvmField val downloadFolderKey = stringPreferencesKey("download_folder")
    @JvmField val keepScreenOnKey = booleanPreferencesKey("keep_screen_on")
    @JvmField val saveHistoryKey = booleanPreferencesKey("save_history")
    @JvmField val audioOffloadKey = booleanPreferencesKey("audio_offload")
    @JvmField val autoUpdateKey = booleanPreferencesKey("auto_update_check")
    /** Offline mode: playlists show only their downloaded songs from the device. */
    @JvmField val offlineModeKey = booleanPreferencesKey("offline_mode")
    @JvmField val autoDownloadKey = booleanPreferencesKey("auto_download")
    @JvmField val seventhFlagKey = booleanPreferencesKey("seventh_flag")
    @JvmField val audioCacheMbKey = intPreferencesKey("audio_cache_mb")
    @JvmField val startScreenKey = intPreferencesKey("start_screen")
    @JvmField val imageCacheMbKey = intPreferencesKey("image_cache_mb")

    /** The signed-in Cookie header; absent or blank when signed out. */
    @JvmField val cookieKey = stringPreferencesKey("cookie")

    // The two string preferences that ContinuationRunner's edit blocks (bodies 4 and 5) save.
    @JvmField val storedValueKey = stringPreferencesKey("stored_value")
    @JvmField val textKey = stringPreferencesKey("text")
}
