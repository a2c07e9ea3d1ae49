package unnamed

import android.text.Layout

/**
 * compose-ui-text's TextLayout (internal there) as TextOffsetCache uses it: line ends and
 * horizontal positions of [layout], where an "upstream" offset at a line break belongs to the end
 * of the line before it.
 */
class TextLayoutHolder(val layout: Layout) {
    /** The end of [line], leaving out an ellipsized part. */
    fun lineEnd(line: Int): Int {
        val ellipsisStart = layout.getEllipsisStart(line)
        return if (layout.getEllipsisCount(line) > 0 && ellipsisStart >= 0) layout.getLineStart(line) + ellipsisStart else layout.getLineEnd(line)
    }

    fun primaryHorizontal(offset: Int, upstream: Boolean): Float =
        upstreamEnd(offset, upstream) ?: layout.getPrimaryHorizontal(offset)

    fun secondaryHorizontal(offset: Int, upstream: Boolean): Float =
        upstreamEnd(offset, upstream) ?: layout.getSecondaryHorizontal(offset)

    /** For an upstream offset that starts a line, the end of the line before it; otherwise null. */
    private fun upstreamEnd(offset: Int, upstream: Boolean): Float? {
        val line = TextLayoutUtils.lineForOffset(layout, offset, upstream)
        if (!upstream || line == layout.getLineForOffset(offset)) return null
        val start = layout.getLineStart(line)
        val width = Layout.getDesiredWidth(layout.text, start, offset, layout.paint)
        return if (layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT) layout.getLineLeft(line) + width else layout.getLineRight(line) - width
    }
}
