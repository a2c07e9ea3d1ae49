package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Collects an import flow: keeps the value of its Success in [imported]. [kind] is unused (0). */
class ImportResultCollector(
    private val imported: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Success<*>) {
            imported.element = value.value
        }
    }
}
