/*
 * Packs x's raw bits high and y's low into one Long for the target's action.
 */
package unnamed

internal suspend fun floatPairSubmit(node: OffsetNode, x: Float, y: Float) {
    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    OffsetActions.perform(node.target, packed)
}
