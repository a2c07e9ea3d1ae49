/*
 * Handles an update-lookup result. For a Success, its AppBuild is checked for newness by source
 * kind and then either sent on AppUpdateChecker.channel or, when showNotice is set, answered with
 * a notice on the main thread. A Failure is rethrown.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCheckHandler(
    val config: UpdateSource,
    val showNotice: Boolean,
    val context: Context
): SuspendFunction<Outcome?> {

    override suspend fun invoke(result: Outcome?) {
        // A null result is ignored, as is any result that is neither Success nor Failure.
        if (result == null) return
        if (result is Success<*>) {
            val payload = result.value as AppBuild
            val isNewer = when (config.kind) {
                // The leading "v" is removed before comparing, so "v1.2" becomes "1.2".
                SourceKind.Update -> AppUpdateChecker.isUpdateAvailable(payload.version.removePrefix("v"), showNotice, null)
                SourceKind.Patches -> AppUpdateChecker.isUpdateAvailable(
                    "63b4c042e10abd8ce7c5383457ba61e5b14b43ff",
                    showNotice,
                    payload.revision
                )
            }

            if (isNewer) {
                AppUpdateChecker.channel.invoke(UpdateRequest(payload))
            } else if (showNotice) {
                withContext(Dispatchers.Main, ShowNoticeAction(context))
            }
        } else if (result is Failure) {
            throw result.error
        }
    }
}
