package unnamed

import android.app.Activity
import android.graphics.Rect
import androidx.window.layout.WindowMetricsCalculator

/** androidx.window's bounds lookup for SDK 30 and up (internal there); [l] is the instance. */
class l00 private constructor() {
    /** The activity's current window bounds. */
    fun b(activity: Activity): Rect =
        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds

    companion object {
        @JvmField
        val l = l00()
    }
}
