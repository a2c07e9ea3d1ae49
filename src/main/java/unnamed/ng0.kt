package unnamed

import androidx.compose.runtime.Composer

/** Holds [a]: the runtime's Composer.Empty, the "nothing remembered yet" marker. */
object ng0 {
    @JvmField
    val a: Any = Composer.Empty
}
