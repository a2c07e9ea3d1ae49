package unnamed

class TextOffsetCache private constructor(
    val owner: Any,
    var lastKey: Int
) {
    var total: Float = 0f

    /**
     * A key of -1 never matches one built from a non-negative index, so the first call computes.
     */
    constructor(owner: TextLayoutHolder) : this(owner, -1)

    constructor(initialKey: Int, owner: FloatThresholdCoroutine) : this(owner, initialKey)

    fun getOffset(index: Int, allowEdges: Boolean, cache: Boolean, isStart: Boolean): Float {
        val holder = owner as TextLayoutHolder
        val line = holder.layout

        // Whether the offset sits on the start or the end of its line
        val handleEdges = if (allowEdges) {
            val lineIndex = TextLayoutUtils.lineForOffset(line, index, allowEdges)
            index == line.getLineStart(lineIndex) || index == holder.lineEnd(lineIndex)
        } else false

        // Cache key combines the offset with the start/end and edge states
        val state = if (isStart) (if (handleEdges) 0 else 1) else (if (handleEdges) 2 else 3)
        // The two low bits hold the start/end and edge state, e.g. index 5 as a start at a line
        // edge gives key 20.
        val cacheKey = (index shl 2) + state

        // Only one entry is kept; a hit returns the stored total.
        if (lastKey == cacheKey) return total

        // Delegate to the actual text layout logic
        val result = if (isStart) holder.primaryHorizontal(index, allowEdges) else holder.secondaryHorizontal(index, allowEdges)

        // Uncached calls leave the previous entry untouched.
        if (cache) {
            lastKey = cacheKey
            total = result
        }
        return result
    }

    suspend fun accumulate(scalar: Float) {
        val threshold = owner as FloatThresholdCoroutine
        total += threshold.invoke(scalar)
    }
}
