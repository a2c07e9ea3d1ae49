package unnamed

import android.app.Activity
import android.graphics.Rect
import androidx.window.layout.WindowMetricsCalculator

/** The window bounds lookups for SDK 29, 28 and older, one instance each ([kind] is its SDK level). */
class WindowBoundsLookup(@JvmField val kind: Int) {
    /** The activity's current window bounds (androidx.window picks the lookup for the SDK level). */
    fun currentBounds(activity: Activity): Rect =
        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds

    companion object {
        @JvmField
        val SDK_29 = WindowBoundsLookup(29)

        @JvmField
        val SDK_28 = WindowBoundsLookup(28)

        @JvmField
        val LEGACY = WindowBoundsLookup(16)
    }
}
