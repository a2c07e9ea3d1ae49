package unnamed

import androidx.compose.ui.graphics.Path

/** compose-ui-graphics' Path as BorderCache holds it: hands everything on to [path]. */
class rd(val path: Path = Path()) : Path by path
