package unnamed

import android.app.Activity
import android.graphics.Rect
import androidx.window.layout.WindowMetricsCalculator

/** androidx.window's bounds lookup for SDK 30 and up (internal there); [instance] is the instance. */
class BoundsHelperApi30 private constructor() {
    /** The activity's current window bounds. */
    fun currentWindowBounds(activity: Activity): Rect =
        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds

    companion object {
        @JvmField
        val instance = BoundsHelperApi30()
    }
}
