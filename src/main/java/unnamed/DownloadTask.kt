package unnamed

/** A download whose parts run side by side (ContinuationRunner body 7 starts parts 0, 1 and 2). */
interface DownloadTask {
    suspend fun run(part: Int)
}
