package unnamed

import android.app.Activity
import android.graphics.Rect
import androidx.window.layout.WindowMetricsCalculator

/** A merged class of small singletons, selected by [kind]. */
class z7(@JvmField val kind: Int) {
    /** The activity's current window bounds (androidx.window picks the lookup for the SDK level). */
    fun b(activity: Activity): Rect =
        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds

    companion object {
        /** Window bounds lookups for SDK 29, 28 and older. */
        @JvmField
        val G = z7(29)

        @JvmField
        val F = z7(28)

        @JvmField
        val E = z7(16)
    }
}
