package unnamed

/** A drag in progress: the position it started from and the one it has reached. */
class TrackedState {
    @JvmField
    var start: Long = 0L

    @JvmField
    var current: Long = 0L

    /** Runs the drag: [update] until the pointer is released, then [finish], even if cancelled. */
    suspend fun run(update: UpdateStep, finish: FinishStep) {
        current = start
        try {
            update.run()
        } finally {
            finish.run()
        }
    }
}
