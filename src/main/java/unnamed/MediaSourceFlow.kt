package unnamed

import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/**
 * The two constructors differ only in argument order, which selects kind 0 (identifier lookup) or
 * kind 1 (settings snapshot).
 */
public class MediaSourceFlow : SuspendFunction<Any?> {
  public val kind: Byte
  public val upstream: SuspendFunction<Any?>
  public val provider: Config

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
      0 -> resolveAndEmit(value as Preferences)
      else -> {
        val prefs = value as Preferences
        val stabilityName = prefs.get(Keys.stabilityKey) as String?
        val stability: Stability = if (stabilityName != null) Stability.valueOf(stabilityName) else Stability.Stable
        val firstFlag: Boolean = (prefs.get(Keys.firstFlagKey) as Boolean?) ?: false
        val secondFlag: Boolean = (prefs.get(Keys.secondFlagKey) as Boolean?) ?: false
        val thirdFlag: Boolean = (prefs.get(Keys.thirdFlagKey) as Boolean?) ?: false
        // This flag defaults to true when absent, unlike the other flags.
        val fourthFlag: Boolean = (prefs.get(Keys.fourthFlagKey) as Boolean?) ?: true
        val fifthFlag: Boolean = (prefs.get(Keys.fifthFlagKey) as Boolean?) ?: false
        val sixthFlag: Boolean = (prefs.get(Keys.sixthFlagKey) as Boolean?) ?: false
        val seventhFlag: Boolean = (prefs.get(Keys.seventhFlagKey) as Boolean?) ?: false
        val firstNumber: Int = (prefs.get(Keys.firstNumberKey) as Int?) ?: 500
        val secondNumber: Int = (prefs.get(Keys.secondNumberKey) as Int?) ?: 60
        val thirdNumber: Int = (prefs.get(Keys.thirdNumberKey) as Int?) ?: 100
        val modeName = prefs.get(Keys.modeKey) as String?
        val mode: ModeSetting = if (modeName != null) {
          // first throws NoSuchElementException when no entry matches the stored name.
          ModeSetting.entries.first { it.name == modeName }
        } else {
          ModeSetting.SYSTEM
        }

        // Nothing is emitted until both sources have produced a value.
        val resolved = provider.valueSource.first() as ResolvedValue
        val text = provider.textSource.first() as String

        var uriText = prefs.get(Keys.uriKey) as String?
        val uri: Uri?
        if (uriText != null) {
          // A blank stored string counts as no URI.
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

        upstream.invoke(
          SourceSettings(
            stability,
            fourthFlag,
            resolved,
            text,
            firstFlag,
            secondFlag,
            thirdFlag,
            fifthFlag,
            sixthFlag,
            seventhFlag,
            firstNumber,
            secondNumber,
            thirdNumber,
            mode,
            uri
          )
        )
      }
    }
  }

  public suspend fun resolveAndEmit(r: Preferences) {
    val identifier: String? = r.get(Keys.identifierKey) as String?
    if (identifier != null && !identifier.isBlank() && !identifier.equals("null", ignoreCase = true)) {
      upstream.invoke(identifier)
      return
    }

    // A stored blank or "null" value is cleared before emitting nothing.
    if (identifier != null) {
      val store = Source.storeFor(provider.storeHandle)
      store.edit { it.remove(Keys.identifierKey) }
    }

    upstream.invoke(null)
  }
}
