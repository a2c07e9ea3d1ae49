package unnamed

import java.io.File

/** The file a data store reads its preferences from. */
class StoreFile(@JvmField val file: File)
