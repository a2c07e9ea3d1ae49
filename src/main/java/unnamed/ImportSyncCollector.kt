package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Collects the target playlist as the import's sync flow loads it. On Success the imported songs
 * that the target lacks are added to it, then loading ends; on Failure the error is shown. [kind]
 * is unused (0).
 */
class ImportSyncCollector(
    private val viewModel: PlaylistImportViewModel,
    private val imported: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Success<*> -> {
                val target = value.value as PlaylistWithSongs
                val present = target.songs.map { it.youtubeId }.toSet()
                val missing = (imported.element as PlaylistWithSongs).songs.map { it.youtubeId }
                    .filter { it !in present }.distinct()
                if (missing.isNotEmpty()) {
                    val settings = viewModel.settingsRepository.settings.first()
                    viewModel.repository.remote.editPlaylist(target.playlist.id, settings.auth, missing)
                }
                viewModel.uiState.update { it.copy(isLoading = false) }
            }
            is Failure -> viewModel.uiState.update { it.copy(error = ImportError(value.error), isLoading = false) }
            else -> {}
        }
    }
}
