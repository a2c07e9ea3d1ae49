package unnamed

/** The stored theme of the settings snapshot; stored by name, SYSTEM when nothing is stored. */
typealias ModeSetting = ThemeType
