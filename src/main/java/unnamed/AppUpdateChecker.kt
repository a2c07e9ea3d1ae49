package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Decides whether a release is newer than this build, and carries update requests to the settings view model. */
object AppUpdateChecker {
    /** The installed version name; set by whoever has a Context (SettingsViewModel). */
    @JvmField
    var installedVersion: String = "0"

    /**
     * For a release ([revision] null): is [remote] a newer version than the installed one. For a
     * patch: is the remote [revision] another one than the built-in [remote].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isUpdateAvailable(remote: String, showNotice: Boolean, revision: String?): Boolean =
        if (revision != null) revision != remote else Updater.isNewer(remote, installedVersion)

    @JvmField
    val channel = UpdateRequests()

    /** Update requests; every collecting view model starts the updater on one. */
    class UpdateRequests {
        private val flow = MutableSharedFlow<UpdateRequest>(extraBufferCapacity = 1)
        val requests: SharedFlow<UpdateRequest> get() = flow

        suspend operator fun invoke(request: UpdateRequest) = flow.emit(request)
    }
}
