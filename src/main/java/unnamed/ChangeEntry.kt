package unnamed

/** One of Pending's values that the player screen follows: changes holds it and sends every change. */
class ChangeEntry(initial: Any?) {
    @JvmField
    val changes: StateFlowImpl = StateFlowImpl(initial)

    var value: Any?
        get() = changes.value
        set(newValue) {
            changes.value = newValue
        }
}
