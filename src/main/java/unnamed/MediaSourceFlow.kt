/*
 * Turns a DataStore Preferences snapshot into a value and passes it to the wrapped upstream
 * callback. The constructor that is used sets kind, and kind picks one of two modes. With kind 0,
 * invoke reads a single identifier. A blank or "null" stored identifier is removed from the store,
 * and then null is emitted. With any other kind, invoke reads many settings with their defaults,
 * waits for the first value of each of provider's two flows, and emits one SettingsState.
 */
package unnamed

import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

public class MediaSourceFlow : SuspendFunction<Any?> {
  /**
   * Set only by the constructors. 0 selects the identifier mode, and any other value selects the
   * settings mode.
   */
  public val kind: Byte
  public val upstream: SuspendFunction<Any?>
  public val provider: Config

  /**
   * Both constructors take the same two types, so the order of the arguments is the only thing
   * that picks kind. Passing provider first gives kind 0, and passing upstream first gives kind 1.
   */
  public constructor(provider: Config, upstream: SuspendFunction<Any?>) {
    kind = 0
    this.provider = provider
    this.upstream = upstream
  }

  public constructor(upstream: SuspendFunction<Any?>, provider: Config) {
    kind = 1
    this.upstream = upstream
    this.provider = provider
  }

  public override suspend fun invoke(value: Any?) {
    when (kind.toInt()) {
      // The value is cast to Preferences, so any other input throws ClassCastException here and in
      // the settings branch.
      0 -> resolveAndEmit(value as Preferences)
      else -> {
        val prefs = value as Preferences
        val stabilityName = prefs.get(Keys.stabilityKey) as String?
        val stability: Stability = if (stabilityName != null) Stability.valueOf(stabilityName) else Stability.Stable
        val keepScreenOn: Boolean = (prefs.get(Keys.keepScreenOnKey) as Boolean?) ?: false
        val saveHistory: Boolean = (prefs.get(Keys.saveHistoryKey) as Boolean?) ?: false
        val audioOffload: Boolean = (prefs.get(Keys.audioOffloadKey) as Boolean?) ?: false
        // This flag defaults to true when absent, unlike the other flags, which default to false.
        val autoUpdate: Boolean = (prefs.get(Keys.autoUpdateKey) as Boolean?) ?: true
        val offlineMode: Boolean = (prefs.get(Keys.offlineModeKey) as Boolean?) ?: false
        val autoDownload: Boolean = (prefs.get(Keys.autoDownloadKey) as Boolean?) ?: false
        val seventhFlag: Boolean = (prefs.get(Keys.seventhFlagKey) as Boolean?) ?: false
        // The next three defaults apply only when the key is absent. For example, a store with no
        // audioCacheMbKey yields 500.
        val audioCacheMb: Int = (prefs.get(Keys.audioCacheMbKey) as Int?) ?: 500
        val startScreen: Int = (prefs.get(Keys.startScreenKey) as Int?) ?: 60
        val imageCacheMb: Int = (prefs.get(Keys.imageCacheMbKey) as Int?) ?: 100
        val themeName = prefs.get(Keys.themeKey) as String?
        val theme: ThemeType = if (themeName != null) {
          // first throws NoSuchElementException if the stored theme name matches no ThemeType
          // entry.
          ThemeType.entries.first { it.name == themeName }
        } else {
          ThemeType.SYSTEM
        }

        // Each first call suspends until its flow emits once. valueSource is awaited before
        // textSource, and each cast fails if its flow emits another type.
        val resolved = provider.valueSource.first() as ResolvedValue
        val text = provider.textSource.first() as String

        var uriText = prefs.get(Keys.downloadFolderKey) as String?
        val uri: Uri?
        if (uriText != null) {
          // A blank string is turned into null, so a blank value and a missing value both end with
          // a null uri.
          if (uriText.isBlank()) {
            uriText = null
          }
          uri = if (uriText != null) {
            // An unparsable value is treated as no URI.
            runCatching { Uri.parse(uriText) }.getOrNull()
          } else {
            null
          }
        } else {
          uri = null
        }

        // The arguments are positional, so their order must follow SettingsState's constructor.
        // autoUpdate sits second, and resolved and text sit third and fourth, which is not the
        // order in which they were read.
        upstream.invoke(
          SettingsState(
            stability,
            autoUpdate,
            resolved,
            text,
            keepScreenOn,
            saveHistory,
            audioOffload,
            offlineMode,
            autoDownload,
            seventhFlag,
            audioCacheMb,
            startScreen,
            imageCacheMb,
            theme,
            uri
          )
        )
      }
    }
  }

  public suspend fun resolveAndEmit(preferences: Preferences) {
    val identifier: String? = preferences.get(Keys.identifierKey) as String?
    if (identifier != null && !identifier.isBlank() && !identifier.equals("null", ignoreCase = true)) {
      upstream.invoke(identifier)
      return
    }

    // A stored blank or "null" value is cleared before emitting nothing.
    if (identifier != null) {
      val store = Source.storeFor(provider.storeHandle)
      // edit suspends until the removal has been written, so upstream receives null only after the
      // key is gone.
      store.edit { it.remove(Keys.identifierKey) }
    }

    upstream.invoke(null)
  }
}
