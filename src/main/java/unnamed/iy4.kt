package unnamed

import androidx.compose.animation.core.SpringSpec

/** Compose's spring spec: iy4(dampingRatio, stiffness, visibilityThreshold). */
typealias iy4 = SpringSpec<Float>
