package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.util.packFloats

/**
 * compose-ui's NestedScrollConnection under the member names NestedFlingConnection uses, with
 * offsets and velocities packed in longs (x high, y low) and the source as an int (1 user input,
 * 2 side effect).
 */
interface NestedScrollHandler : NestedScrollConnection {
    /** onPreScroll. */
    fun preScroll(source: Int, availableLong: Long): Long

    /** onPostScroll. */
    fun postScroll(consumedLong: Long, availableLong: Long, source: Int): Long

    /** onPostFling. */
    suspend fun postFling(consumedLong: Long, availableLong: Long): FlingVelocity

    /** onPreFling. */
    suspend fun preFling(availableLong: Long): FlingVelocity

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(preScroll(type(source), available.packedValue))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(postScroll(consumed.packedValue, available.packedValue, type(source)))

    override suspend fun onPreFling(available: Velocity): Velocity =
        preFling(packFloats(available.x, available.y)).toVelocity()

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        postFling(packFloats(consumed.x, consumed.y), packFloats(available.x, available.y)).toVelocity()

    private fun type(source: NestedScrollSource): Int = if (source == NestedScrollSource.UserInput) 1 else 2
}
