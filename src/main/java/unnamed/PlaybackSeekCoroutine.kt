/*
 * Runs one of two suspend jobs, chosen by the constructor that built the instance. Fields the
 * chosen variant does not use stay null. Variant 0 computes a start position from the controller,
 * anchor and position, stores it on the tracked state, then runs that state with an update step
 * bound to the pointer scope and a finish step. Variant 1 looks up a size for the key on the
 * store's dispatcher and converts it to Dp with the density. It writes that size into the editor
 * state only if it changed and the editor still shows the same key with the same density object.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.withContext

/**
 * Suspend block with two variants. Variant 0 moves a tracked state to its start position and
 * runs its update and finish steps; variant 1 resolves a size in the background and publishes it
 * to the editor state when it still applies.
 */
class PlaybackSeekCoroutine : suspend (Any?) -> Unit {
    /**
     * Selects the branch in invoke: 0 is the pointer job, 1 is the size lookup. Only the
     * constructors assign it.
     */
    val variant: Int
    val position: Long
    val tracked: TrackedState?
    val controller: PositionController?
    val anchor: Anchor?
    val listener: UpdateListener?
    val repository: SizeRepository?
    val key: String?
    val previousSize: PackedSize?
    val editorState: EditorState?
    val density: ScreenDensity?

    constructor(
        repository: SizeRepository,
        key: String,
        position: Long,
        previousSize: PackedSize?,
        editorState: EditorState,
        density: ScreenDensity,
    ) {
        variant = 1
        this.repository = repository
        this.key = key
        this.position = position
        this.previousSize = previousSize
        this.editorState = editorState
        this.density = density
        tracked = null
        controller = null
        anchor = null
        listener = null
    }

    constructor(
        tracked: TrackedState,
        controller: PositionController,
        anchor: Anchor,
        position: Long,
        listener: UpdateListener,
    ) {
        variant = 0
        this.tracked = tracked
        this.controller = controller
        this.anchor = anchor
        this.position = position
        this.listener = listener
        repository = null
        key = null
        previousSize = null
        editorState = null
        density = null
    }

    /**
     * The non-null assertions in each branch hold because the matching constructor sets every
     * field that branch reads.
     */
    override suspend fun invoke(receiver: Any?) {
        if (variant == 0) {
            val tracked = tracked!!
            val controller = controller!!
            val anchor = anchor!!
            // Variant 0 expects an PointerInputScope receiver; any other receiver throws
            // ClassCastException.
            val scope = receiver as PointerInputScope
            tracked.start = controller.positionAt(anchor, position)
            tracked.run(
                UpdateStep(controller, tracked, listener!!, scope),
                FinishStep(controller, tracked, anchor, 6),
            )
        } else {
            val key = key!!
            val editorState = editorState!!
            val density = density!!
            // Any other SizeRepository implementation makes this cast throw ClassCastException.
            val store = repository as SizeRepositoryImpl
            // An empty key or an unspecified position skips the lookup, so resolved stays null and
            // nothing is published.
            val resolved: PackedSize? = if (key.length != 0 && !PackedSize.isUnspecified(position)) {
                val query = SizeQuery(position, null, store, key)
                // Suspends until the query task finishes on the store's dispatcher.
                withContext(store.dispatcher, SizeQueryTask(store, query, null))
            } else {
                null
            }
            if (resolved != null) {
                val packed = resolved.value
                // The resolved value holds two ints: the high half first, the low half second.
                val size = DpSize(
                    density.toDp((packed shr 32).toInt()),
                    density.toDp((packed and 0xffffffffL).toInt()),
                )
                // All three checks must pass. The size must differ from previousSize, the layout
                // path must still equal key after the query, and the density must be the same
                // instance, since this is an identity check rather than equality.
                if (!PackedSize.matches(size, previousSize) &&
                    editorState.snapshot().layout.path == key &&
                    density === editorState.density
                ) {
                    // The layout is updated before lastSize, so lastSize records the size just
                    // published.
                    editorState.layoutState.set(EditorState.resized(editorState.snapshot().layout, size))
                    editorState.lastSize = PackedSize(size)
                }
            }
        }
    }
}
