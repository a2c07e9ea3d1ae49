package unnamed

/** The app theme setting, in the order the settings row labels it. */
enum class ThemeType { SYSTEM, DARK, LIGHT }
