package unnamed

import android.view.textclassifier.TextClassifier

/** Casts for the API 26 text classifier. */
object TextClassifierHelper {
    fun cast(value: Any?): TextClassifier = value as TextClassifier
}
