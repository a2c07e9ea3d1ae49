package unnamed

import androidx.compose.animation.core.SpringSpec
import kotlinx.coroutines.flow.FlowCollector

/**
 * Two unrelated suspend blocks under one class; [kind] picks the body, and the receiver is what
 * the block is started with:
 * - 1: the import's sync flow (receiver: the FlowCollector): emits the target playlist as
 *   emitPlaylistWithSongs loads it (Loading, then Success or Failure).
 * - 0: one run of runRepeatingAnimation (receiver: the CoroutineScope): each item's value springs
 *   to the peak and back to rest, one item after another.
 * The completion arguments are the compiled lambdas' continuation slots (null).
 */
class CoroutineBlock : suspend (Any?) -> Unit {
    private val kind: Int
    private var repository: PlaylistRepository? = null
    private var targetPlaylistId: String? = null
    private var settings: AppSettings? = null
    private var target: AnimationTarget? = null
    private var spec: SpringSpec<Float>? = null
    private var items: List<*> = emptyList<Any?>()
    private var input: AnimationInput? = null
    private var output: AnimationOutput? = null

    constructor(
        repository: PlaylistRepository,
        targetPlaylistId: String,
        settings: AppSettings,
        @Suppress("UNUSED_PARAMETER") completion: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.repository = repository
        this.targetPlaylistId = targetPlaylistId
        this.settings = settings
    }

    constructor(
        target: AnimationTarget,
        spec: SpringSpec<Float>,
        items: List<*>,
        input: AnimationInput,
        output: AnimationOutput,
        @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) {
        this.kind = 0
        this.target = target
        this.spec = spec
        this.items = items
        this.input = input
        this.output = output
    }

    override suspend fun invoke(receiver: Any?) {
        if (kind == 1) {
            @Suppress("UNCHECKED_CAST")
            (receiver as FlowCollector<Any?>).emitPlaylistWithSongs(
                PlaylistWithSongs(PlaylistInfo(targetPlaylistId!!), emptyList()),
                repository!!,
                settings!!,
            ) {}
            return
        }
        for (index in items.indices) {
            val value = target!!.values[index]
            value.animateTo(output!!.peak, spec!!)
            value.animateTo(input!!.rest, spec!!)
        }
    }
}
