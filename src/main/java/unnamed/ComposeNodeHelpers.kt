package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextRange

/** Compose text and layout-node helpers. */
object ComposeNodeHelpers {
    /** Updater.set of a layout node ([NodeUpdater.set]). */
    @JvmStatic
    fun set(setter: Function2<Any?, Any?, Unit>, composer: Composer, value: Any?) {
        NodeUpdater.set<Any?, Any?>(setter, composer, value)
    }

    /** The key-hash tail of a layout node ([NodeUpdater.commitKeyHash]). */
    @JvmStatic
    fun commitKeyHash(composer: Composer) = NodeUpdater.commitKeyHash(composer)

    /** TextRange(start, end), as its packed value: start in the high 32 bits, end in the low 32. */
    @JvmStatic
    fun packTextRange(start: Int, end: Int): Long {
        val range = TextRange(start, end)
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
    }
}
