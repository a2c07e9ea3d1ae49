package unnamed

class ar0 {
    @JvmField
    val a: jz4

    constructor() {
        this.a = g23.i(to5.b)
    }

    constructor(size: Int) {
        this.a = g23.i(IntArray(size))
    }

    suspend fun a(collector: y70) {
        a.a(collector)
    }

    fun b(): fz4 {
        return a.value as fz4
    }

    fun c(newState: fz4): fz4? {
        var current: Any?
        var next: fz4
        // Compare-and-set loop: the state is recomputed from a fresh read until a.l swaps it in
        // without a concurrent change.
        do {
            current = a.value
            next = current as fz4
            // An e64 state or the to5.b state is always replaced by newState.
            if (next !is e64 && next != to5.b) {
                if (next !is ap0) {
                    if (next !is eh1) {
                        // An xg3 state is reported as an internal error and leaves the value
                        // unchanged.
                        if (next is xg3) {
                            mn.i("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        pc0.h()
                        return null
                    }
                    // Keep the current final state
                    continue
                }
                // Keep the current data unless the new state has a higher version
                if (newState.a <= next.a) {
                    continue
                }
            }
            next = newState
        } while (!a.l(current, next))
        return next
    }
}
