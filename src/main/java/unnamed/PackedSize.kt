package unnamed

import androidx.compose.ui.unit.DpSize

/** Two values packed in a Long: the high 32 bits first, the low 32 bits second. */
class PackedSize(@JvmField val value: Long) {
    companion object {
        /** Compose's packed Unspecified (both halves NaN). */
        const val UNSPECIFIED: Long = 0x7fc00000_7fc00000L

        /** The packed [size]. */
        operator fun invoke(size: DpSize): PackedSize = PackedSize(packedOf(size))

        /** A DpSize packed as Compose packs it: the width's float bits high, the height's low. */
        @JvmStatic
        fun packedOf(size: DpSize): Long =
            (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun isUnspecified(value: Long): Boolean = value == UNSPECIFIED

        /** Whether [previous] holds [size]. */
        @JvmStatic
        fun matches(size: DpSize, previous: PackedSize?): Boolean = previous != null && previous.value == packedOf(size)
    }
}
