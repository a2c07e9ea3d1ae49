package unnamed

import androidx.compose.ui.platform.WindowInfo

/** The window's [info] as an [iy5]. */
class zi2(@JvmField val info: WindowInfo) : iy5 {
    override fun b(): Boolean = info.isWindowFocused
}
