package unnamed

import android.text.Layout

/** compose-ui-text's Layout helpers (internal there). */
object TextLayoutUtils {
    /**
     * The line of [offset]; an [upstream] offset at the start of a line belongs to the line before
     * it (Layout.getLineForOffset(offset, upstream)).
     */
    fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
        if (offset <= 0) return 0
        if (offset >= layout.text.length) return layout.lineCount - 1
        val line = layout.getLineForOffset(offset)
        return if (upstream && line > 0 && offset == layout.getLineStart(line)) line - 1 else line
    }
}
