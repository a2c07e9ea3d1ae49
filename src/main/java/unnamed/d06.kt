package unnamed

import android.content.Context
import androidx.window.layout.WindowMetrics

/** androidx.window's current-window-metrics computation (WindowMetricsCalculatorCompat). */
interface d06 {
    fun f(context: Context, densityProvider: ux0): WindowMetrics?
}
