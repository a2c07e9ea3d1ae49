package unnamed

import android.net.Uri

/** The settings snapshot that MediaSourceFlow (kind 1) builds from the stored preferences. */
data class SourceSettings(
    val stability: Stability,
    val fourthFlag: Boolean,
    val resolved: ResolvedValue,
    val text: String,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val thirdFlag: Boolean,
    val fifthFlag: Boolean,
    val sixthFlag: Boolean,
    val seventhFlag: Boolean,
    val firstNumber: Int,
    val secondNumber: Int,
    val thirdNumber: Int,
    val mode: ModeSetting,
    val uri: Uri?
)
