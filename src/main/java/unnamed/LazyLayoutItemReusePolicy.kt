package unnamed

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

/**
 * A lazy layout's slot reuse policy: keeps up to [MAX_PER_TYPE] disposed slots
 * of each content type, and reuses a slot only for an item of the same content type.
 */
class LazyLayoutItemReusePolicy(private val factory: LazyLayoutItemContentFactory) : SubcomposeSlotReusePolicy {
    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        val counts = HashMap<Any?, Int>()
        with(slotIds) {
            removeAll { slotId ->
                val type = factory.contentType(slotId)
                val count = counts[type] ?: 0
                if (count == MAX_PER_TYPE) {
                    true
                } else {
                    counts[type] = count + 1
                    false
                }
            }
        }
    }

    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean =
        factory.contentType(slotId) == factory.contentType(reusableSlotId)

    companion object {
        const val MAX_PER_TYPE = 7
    }
}
