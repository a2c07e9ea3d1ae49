/*
 * Holds one process-wide boolean state flow that starts false, plus a read-only view of it for
 * collectors.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class SharedFlags {
	public static final MutableStateFlow<Boolean> enabledState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	public static final StateFlow<Boolean> derivedFlag = FlowKt.asStateFlow(SharedFlags.enabledState);
}
