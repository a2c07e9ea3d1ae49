package unnamed

/** The kinds of update check (UpdateCheckHandler). */
enum class SourceKind { Update, Patches }
