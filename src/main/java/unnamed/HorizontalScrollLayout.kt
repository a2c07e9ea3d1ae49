package unnamed

import androidx.compose.ui.text.input.TransformedText

/**
 * A single-line text field's horizontal scroll layout: the cursor offset, the scroll position, the
 * shown text and the provider of its layout (a TextLayoutResultProxy, or null before layout).
 */
class HorizontalScrollLayout(
    @JvmField val scrollerPosition: ScrollerPosition,
    @JvmField val cursorOffset: Int,
    @JvmField val transformedText: TransformedText,
    @JvmField val textLayoutResultProvider: () -> TextLayoutResultProxy?,
)
