package unnamed

import androidx.compose.foundation.layout.WindowInsets

/** The window insets a bar keeps clear of (WindowInsets) under the name DispatchLambda gives them. */
class Ordering(@JvmField val insets: WindowInsets)
