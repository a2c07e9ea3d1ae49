package unnamed

import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * compose-foundation's platform selection behaviours (internal there) as their classify lambda
 * uses them: classifies the selected text with a TextClassifier for the smart items of the text
 * context menu, and keeps the latest result.
 */
class ClassifierSource {
    private val mutex = Mutex()

    /** The latest classification. */
    var classification: TextClassification? = null
        private set

    /**
     * Classifies the part of [text] in [selection] (a TextRange packed as start high, end low)
     * with [classifier]; returns the classification.
     */
    suspend fun classifyText(text: CharSequence, selection: Long, classifier: TextClassifier): TextClassification {
        val start = (selection shr 32).toInt()
        val end = selection.toInt()
        val request = TextClassification.Request.Builder(text, minOf(start, end), maxOf(start, end)).build()
        return mutex.withLock { classifier.classifyText(request).also { classification = it } }
    }

    /** [classifyText] for callers that pass their continuation themselves. */
    fun classify(text: CharSequence, selection: Long, classifier: TextClassifier, continuation: Continuation<Any?>): Any? =
        (suspend { classifyText(text, selection, classifier) }).startCoroutineUninterceptedOrReturn(continuation)
}
