package unnamed

/** The stored stability choice of the settings snapshot; stored by name. */
enum class Stability {
    Stable
}
