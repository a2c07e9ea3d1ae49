package unnamed

import androidx.compose.ui.text.TextRange

/** Compose text helpers. */
object oq2 {
    /** TextRange(start, end), as its packed value: start in the high 32 bits, end in the low 32. */
    @JvmStatic
    fun e(start: Int, end: Int): Long {
        val range = TextRange(start, end)
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
    }
}
