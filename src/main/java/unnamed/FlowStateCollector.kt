/*
 * Runs a pointer-input routine picked by variant. It either delegates to FlowUtils.awaitState or
 * loops forever, publishing whether each Initial-pass event is non-empty.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

class FlowStateCollector(
    val target: Any,
    val variant: Byte // 0 = FlowUtils.awaitState, 1 = StateHolder, 2 = MutableFlag
): suspend (PointerInputScope) -> Any? {
    override suspend fun invoke(collector: PointerInputScope): Any? {
        // Any variant other than 0 or 1 takes the MutableFlag branch, and target must have the
        // type that branch casts to.
        return when(variant.toInt()) {
            0 -> FlowUtils.awaitState(collector, target as PointerEventPass)
            1 -> {
                val stateHolder = target as StateHolder
                // This loop has no exit, so it ends only through an exception such as
                // cancellation.
                while (true) {
                    val data = collector.awaitNext(PointerEventPass.Initial)
                    val isValid = !IsEmpty.test(data)
                    stateHolder.model.valid.setValue(isValid)
                }
            }
            else -> {
                val stateHolder = target as MutableFlag
                while (true) {
                    val data = collector.awaitNext(PointerEventPass.Initial)
                    val isValid = !IsEmpty.test(data)
                    stateHolder.update(isValid)
                }
            }
        }
    }
}
