package unnamed

/** kotlin.coroutines.intrinsics: the marker a suspending call returns when it suspended. */
object CoroutineMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
