package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A kotlinx.coroutines MutableStateFlow as the code calls it: l = compareAndSet, a = collect. */
class jz4(initial: Any?) {
    @JvmField
    val flow: MutableStateFlow<Any?> = MutableStateFlow(initial)

    var value: Any?
        get() = flow.value
        set(newValue) {
            flow.value = newValue
        }

    /** compareAndSet: sets [update] only while the value is still [expect]. */
    fun l(expect: Any?, update: Any?): Boolean = flow.compareAndSet(expect, update)

    /** collect: sends every value to [collector]; never returns. */
    suspend fun a(collector: y70): Nothing = flow.collect(collector)
}
