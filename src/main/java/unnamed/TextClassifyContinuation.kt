/*
 * Suspend lambda that receives a TextClassifier and passes it to source.classify, together with
 * the stored text, the selection value and itself as the continuation. invoke copies the captured
 * fields into a new instance through create, which keeps the classifier in classifierArg.
 * invokeSuspend makes the call on first entry; on resume it only rethrows a failure. The lambda
 * completes with Unit, not with a classification.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TextClassifyContinuation(
    val selection: Long,
    completion: Continuation<Any?>?,
    val source: ClassifierSource,
    val text: CharSequence,
) : CoroutineLambda(2, completion), (Any?, Any?) -> Any? {

    var calledOnce = false
    var classifierArg: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        // A value that is not a TextClassifier fails here with a ClassCastException before any
        // copy is made.
        val classifier = value as TextClassifier
        return (create(completion as Continuation<Any?>, classifier) as TextClassifyContinuation)
            .invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val lambda = TextClassifyContinuation(selection, completion, source, text)
        lambda.classifierArg = value
        return lambda
    }

    override fun invokeSuspend(result: Any?): Any? {
        val started = calledOnce
        if (started) {
            if (!started) {
                IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwIfFailure(result)
        } else {
            Results.throwIfFailure(result)
            val classifier = classifierArg as TextClassifier
            calledOnce = true
            val outcome = source.classify(text, selection, classifier, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
