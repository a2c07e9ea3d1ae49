package unnamed

/** The stored mode of the settings snapshot; stored by name, SYSTEM when nothing is stored. */
enum class ModeSetting {
    SYSTEM
}
