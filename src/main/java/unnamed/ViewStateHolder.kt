package unnamed

/** The loaded settings screens' state: the settings read from the store. */
class ViewStateHolder(@JvmField val source: SettingsState) : ViewState
