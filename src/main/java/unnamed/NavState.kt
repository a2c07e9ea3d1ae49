package unnamed

/** The route of a screen opened over the sections: it shows [entry] ([NavigationHost.display]). */
data class NavState(@JvmField val entry: EntryHolder) : NavScope
