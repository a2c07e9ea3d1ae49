package unnamed

/** The kinds of update check (ValidationInvoker). */
enum class SourceKind { Update, Patches }
