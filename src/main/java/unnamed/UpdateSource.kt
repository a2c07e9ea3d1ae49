package unnamed

/** What an update check compares: app releases ([SourceKind.Update]) or patch revisions. */
class UpdateSource(@JvmField val kind: SourceKind)
