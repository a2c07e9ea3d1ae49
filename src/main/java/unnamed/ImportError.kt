package unnamed

/** Why an import failed, as the import screen shows it: [cause]'s message. */
class ImportError(cause: Exception) : Exception(cause.message, cause)
