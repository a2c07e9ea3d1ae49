package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

/** Tells the user there is no newer version (run on the main thread). */
class ShowNoticeAction(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        show(context, UP_TO_DATE)
    }

    companion object {
        const val UP_TO_DATE = "You have the latest version"

        @JvmStatic
        fun show(context: Context, text: String) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        }
    }
}
