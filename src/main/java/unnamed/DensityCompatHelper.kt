package unnamed

import android.content.Context

/** androidx.window's DensityCompatHelper (internal there): [density] gives a context's display density. */
interface DensityCompatHelper {
    fun density(context: Context): Float
}
