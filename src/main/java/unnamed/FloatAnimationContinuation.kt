/*
 * Suspend lambda that starts one animateTo call on a shared AnimatableValue and passes itself as
 * the continuation, so the host can resume it when that call ends. invoke asks create for a fresh
 * copy bound to the caller's continuation and runs invokeSuspend on it. calledOnce separates the
 * first run, which starts the animation, from a later resume, which only rethrows a failure
 * carried in result.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Mode 0 animates host to 0 with no easing. Any other mode animates it to 360 with a tween wrapped
 * by infiniteRepeatable.
 */
class FloatAnimationContinuation(
    val host: AnimatableValue,
    completion: Continuation<Any?>?,
    val mode: Byte
) : CoroutineLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * False until animateTo is called, and checked on each entry to tell the first run from a
     * resume.
     */
    var calledOnce = false

    override fun invoke(receiver: Any?, completion: Any?): Any? =
        (create(completion as Continuation<Any?>, receiver) as FloatAnimationContinuation).invokeSuspend(Unit)

    /**
     * The receiver is ignored, and any nonzero mode is copied as 1: for example, mode 7 yields a
     * copy with mode 1.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        when (mode) {
            0.toByte() -> FloatAnimationContinuation(host, completion, 0)
            else -> FloatAnimationContinuation(host, completion, 1)
        }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (mode) {
            0.toByte() -> {
                val started = calledOnce
                if (started) {
                    if (started) {
                        Results.throwIfFailure(result)
                    } else {
                        IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwIfFailure(result)
                    val target = 0.0f
                    // Set before animateTo so that a resume through this object takes the rethrow
                    // path; if animateTo returns without suspending, outcome stays Unit.
                    calledOnce = true
                    if (AnimatableValue.animateTo(host, target, null, null, null, this, 14) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val started = calledOnce
                if (started) {
                    if (started) {
                        Results.throwIfFailure(result)
                    } else {
                        IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwIfFailure(result)
                    val target = 360.0f
                    // Unlike mode 0, this target gets an explicit spec built from a tween
                    // wrapped by infiniteRepeatable.
                    val spec = infiniteRepeatable(
                        tween<Float>(4666, 0, LinearEasing)
                    )
                    calledOnce = true
                    if (AnimatableValue.animateTo(host, target, spec, null, null, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
