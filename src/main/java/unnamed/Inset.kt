package unnamed

import androidx.compose.foundation.gestures.BringIntoViewSpec

/** compose-foundation's BringIntoViewSpec as a scrolling container holds it: hands everything on to [spec]. */
class Inset(val spec: BringIntoViewSpec) : BringIntoViewSpec by spec
