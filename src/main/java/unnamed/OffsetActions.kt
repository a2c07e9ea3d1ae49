package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.util.packFloats

/** Scroll actions of compose-foundation's scrollable nodes. */
object OffsetActions {
    /**
     * ScrollingLogic.semanticsScrollBy (internal there): animates a scroll of [logic]'s state by the
     * packed offset (x high, y low) along its axis; returns the offset scrolled, packed the same way.
     */
    suspend fun perform(logic: ScrollingLogic, packedOffset: Long): Long {
        val vertical = logic.orientation == Orientation.Vertical
        val wanted = Float.fromBits((if (vertical) packedOffset else packedOffset shr 32).toInt())
        var scrolled = 0f
        logic.state.scroll {
            animate(0f, wanted) { value, _ -> scrolled += scrollBy(value - scrolled) }
        }
        return if (vertical) packFloats(0f, scrolled) else packFloats(scrolled, 0f)
    }
}
