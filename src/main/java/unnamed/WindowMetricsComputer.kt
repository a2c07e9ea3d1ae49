/*
 * Declares one lookup: a context's current window metrics, computed with a density helper; the
 * result may be null.
 */
package unnamed

import android.content.Context
import androidx.window.layout.WindowMetrics

/** androidx.window's current-window-metrics computation (WindowMetricsCalculatorCompat). */
interface WindowMetricsComputer {
    fun computeCurrentWindowMetrics(context: Context, densityCompatHelper: DensityCompatHelper): WindowMetrics?
}
