package unnamed

/** Pointer reads of the gesture blocks (FlowStateCollector). */
object FlowUtils {
    /** Waits for the next pointer event in [pass] and returns it. */
    @JvmStatic
    suspend fun awaitState(scope: EventScope, pass: FlowState): Reading = scope.awaitNext(pass)
}

/** Waits for the next pointer event in [pass]. */
suspend fun EventScope.awaitNext(pass: FlowState): Reading = awaitPointerEventScope { awaitPointerEvent(pass) }
