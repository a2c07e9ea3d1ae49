package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * compose-ui's NestedScrollConnection under the member names NestedFlingConnection uses, with
 * offsets and velocities packed in longs (x high, y low) and the source as an int (1 user input,
 * 2 side effect).
 */
interface NestedScrollHandler : NestedScrollConnection {
    /** onPreScroll. */
    fun preFlingOld(type: Int, velocityLong: Long): Long

    /** onPostScroll. */
    fun preFling(consumedLong: Long, velocityLong: Long, type: Int): Long

    /** onPostFling. */
    suspend fun postFling(consumedLong: Long, availableLong: Long): FlingVelocity

    /** onPreFling. */
    suspend fun fling(velocityLong: Long): FlingVelocity

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(preFlingOld(type(source), available.packedValue))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(preFling(consumed.packedValue, available.packedValue, type(source)))

    override suspend fun onPreFling(available: Velocity): Velocity =
        fling(FloatPair.pack(available.x, available.y)).toVelocity()

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        postFling(FloatPair.pack(consumed.x, consumed.y), FloatPair.pack(available.x, available.y)).toVelocity()

    private fun type(source: NestedScrollSource): Int = if (source == NestedScrollSource.UserInput) 1 else 2
}
