package unnamed

import androidx.compose.runtime.Composer

/**
 * A composition local under its R8 name, read through [reader] (given the composer) in the R8 type
 * its callers cast the value to; [read] is its consume.
 */
class q51(private val reader: (Composer) -> Any?) {
    fun read(composer: Composer): Any? = reader(composer)

    companion object {
        /** MaterialTheme's values ([tu2]). */
        @JvmStatic
        fun theme(): q51 = q51 { ComposeCalls.theme(it) }
    }
}
