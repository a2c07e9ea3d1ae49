package unnamed

import androidx.compose.foundation.OverscrollEffect

/** compose-foundation's OverscrollEffect as a scrolling container holds it: hands everything on to [effect]. */
class Owner(val effect: OverscrollEffect) : OverscrollEffect by effect
