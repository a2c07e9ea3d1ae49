package unnamed

/** WindowInfo under its R8 name: [b] tells whether the window has focus. */
interface iy5 {
    fun b(): Boolean
}
