package unnamed

import androidx.navigation3.runtime.NavKey

/** A route on the app's back stack (a navigation3 NavKey); an entry's content gets its route as its scope. */
sealed interface NavScope : NavKey {
    /** The start route: the sections with the bottom bar ([SectionRenderer]). */
    data object Home : NavScope
}
