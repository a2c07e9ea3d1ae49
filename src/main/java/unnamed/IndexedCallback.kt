package unnamed

/** A progress callback that ignores the progress. */
class IndexedCallback(val kind: Int) : (Int) -> Unit {
    override fun invoke(progress: Int) {}
}
