/*
 * Three suspending loaders. One shows a tooltip and then dismisses it. One reads a stored file and
 * falls back to empty preferences when the file is absent. One completes a pending request's
 * deferred with the handler's outcome.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.datastore.preferences.core.emptyPreferences
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun resourceLoadFromRequest(state: TooltipState, priority: MutatePriority, show: suspend () -> Unit) {
    try {
        // User input shows with no limit, while other priorities are cancelled after 1500 ms.
        if (priority == MutatePriority.UserInput) show()
        else withTimeout(1500L) { show() }
    } finally {
        // Runs after a timeout or cancellation too, and only PreventUserInput leaves the tooltip
        // showing.
        if (priority != MutatePriority.PreventUserInput) state.dismiss()
    }
}

internal suspend fun resourceLoadStream(source: StoreFile): Any? =
    try {
        FileInputStream(source.file).use { input -> StreamReader.read(input) }
    } catch (missing: FileNotFoundException) {
        // A missing file yields the default value; otherwise read again and report a missing parent directory
        if (!source.file.exists()) emptyPreferences()
        else try {
            FileInputStream(source.file).use { input -> StreamReader.read(input) }
        } catch (e: Exception) {
            throw when (e) {
                is FileNotFoundException -> FileErrors.parentDirectoryError(source.file.parent, e)
                else -> e
            }
        }
    }

internal suspend fun resourceLoadOpen(handler: RequestHandler, request: PendingRequest): Boolean {
    val state: HandlerState? = null
    val deferred = request.deferred
    // runCatching turns a handler exception into an exceptional completion instead of letting it
    // propagate, and the returned Boolean is completeWith's result.
    return deferred.completeWith(runCatching {
        // In the sum, elements of the current coroutine context, such as its Job, replace matching
        // ones from the request's context.
        withContext(request.context + coroutineContext) { handler.handle(request, state) }
    })
}
