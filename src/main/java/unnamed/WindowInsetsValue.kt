package unnamed

import androidx.compose.foundation.layout.WindowInsets

/** The window insets a bar keeps clear of (WindowInsets), as DispatchLambda reads them. */
class WindowInsetsValue(@JvmField val insets: WindowInsets)
