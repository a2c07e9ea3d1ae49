package unnamed

import androidx.compose.ui.unit.Constraints

object Arrays2 {
    /** Compares two Constraints. */
    @JvmStatic
    fun isEqual(first: Constraints, second: Constraints): Boolean = first == second
}
