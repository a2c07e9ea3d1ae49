package unnamed

import androidx.compose.ui.text.input.OffsetMapping

/** A text OffsetMapping, with its two directions under their own names. */
interface OffsetMapper : OffsetMapping {
    fun mapId(i: Int): Int

    fun mapStyle(i: Int): Int

    override fun originalToTransformed(offset: Int): Int = mapId(offset)

    override fun transformedToOriginal(offset: Int): Int = mapStyle(offset)
}
