package unnamed

/** The settings snapshot that MediaSourceFlow (kind 1) builds: the settings the screens show. */
typealias SourceSettings = SettingsState
