package unnamed

import java.io.FileNotFoundException

/** Errors of the data store's file reads. */
object FileErrors {
    /** The data file is there but can't be opened: the error names its directory and keeps [cause]. */
    @JvmStatic
    fun parentDirectoryError(parent: String?, cause: FileNotFoundException): Throwable =
        FileNotFoundException("Cannot open the data file in directory $parent").apply { initCause(cause) }
}
