package unnamed

import androidx.compose.foundation.MutatePriority

/** Compose foundation's MutatePriority. */
typealias hc3 = MutatePriority
