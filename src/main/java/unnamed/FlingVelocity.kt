package unnamed

import androidx.compose.ui.unit.Velocity

/** compose-ui-unit's Velocity as a packed long: x in the high 32 bits, y in the low 32 bits. */
class FlingVelocity(val packedValue: Long) {
    fun toVelocity(): Velocity = Velocity(x(packedValue), y(packedValue))

    companion object {
        fun x(packedValue: Long): Float = Float.fromBits((packedValue shr 32).toInt())

        fun y(packedValue: Long): Float = Float.fromBits((packedValue and 0xffffffffL).toInt())
    }
}
