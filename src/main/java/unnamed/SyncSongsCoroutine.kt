package unnamed

import android.util.Log
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Runs one of three jobs of [owner], chosen by [variant]: a refresh, collecting the songs table,
 * or a download that flags the state as loading while it runs.
 */
class SyncSongsCoroutine(
    val owner: PrintViewModel,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 1 suspends in collect until the flow ends or the scope is cancelled.
        when (variant.toInt()) {
            0 -> owner.refresh()
            1 -> {
                val songs = createFlow(
                    owner.repository.songDao.database,
                    false,
                    arrayOf("songs"),
                    QueryCallable(13),
                )
                songs.collect(SongsCollector(owner, 1))
            }
            else -> {
                owner.uiState.update { it.copy(isLoading = true) }
                // Only Exception is caught. The finally still clears isLoading on cancellation or
                // other throwables.
                try {
                    owner.runDownload()
                } catch (exception: Exception) {
                    val message = exception.toString()
                    Log.e("UmihiPrint", message, exception)
                    // Empty critical section on the shared log lock.
                    synchronized(LogLock.lock) {}
                } finally {
                    owner.uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}
