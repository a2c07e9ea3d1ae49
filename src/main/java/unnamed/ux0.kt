package unnamed

import android.content.Context

/** androidx.window's DensityCompatHelper (internal there): [d] gives a context's display density. */
interface ux0 {
    fun d(context: Context): Float
}
