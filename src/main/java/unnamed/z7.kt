package unnamed

import android.app.Activity
import android.graphics.Rect
import androidx.compose.ui.Alignment
import androidx.window.layout.WindowMetricsCalculator

/** A merged class of small singletons, selected by [kind]; its companion also holds Compose alignments. */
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

        /** Alignment.CenterVertically. */
        @JvmField
        val w = ox(Alignment.CenterVertically)

        /** Alignment.CenterHorizontally. */
        @JvmField
        val z = nx(Alignment.CenterHorizontally)

        /** Alignment.Start. */
        @JvmField
        val y = nx(Alignment.Start)

        /** Alignment.Center. */
        @JvmField
        val q: Alignment = Alignment.Center
    }
}
