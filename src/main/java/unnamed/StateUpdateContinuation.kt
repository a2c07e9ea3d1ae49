/*
 * Suspend lambda over a PlaylistViewModel whose branch value picks one of twelve jobs. Branches 0
 * to 5 each collect the change flow of one Pending entry into a SettingCollector with the same
 * index. Branch 6 reads the first settings value once. Branches 7, 8, 9 and 11 each write one
 * boolean into the view model's PlayerUiState. Branch 10 polls the current player every 150 ms
 * into playingRangeState. invoke builds a fresh instance through create and runs invokeSuspend on
 * it. calledOnce marks the first entry in the suspending branches but carries the value to write
 * in the state-writing ones.
 */
package unnamed

import androidx.media3.common.C
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class StateUpdateContinuation : CoroutineLambda, (Any?, Any?) -> Any? {

    /**
     * Drives invoke, create and invokeSuspend; once passed through create, any value outside 0 to
     * 10 acts as branch 11.
     */
    val branch: Byte
    val viewModel: PlaylistViewModel
    /**
     * This flag has two uses. In branches 0 to 6 and 10 it stays false until the first
     * invokeSuspend starts its suspending call. In branches 7, 8, 9 and 11 it comes from the first
     * constructor and is the boolean those branches write.
     */
    var calledOnce = false

    /**
     * Used for branches 7, 8, 9 and 11, where calledOnce is data to store rather than a progress
     * marker.
     */
    constructor(
        viewModel: PlaylistViewModel,
        calledOnce: Boolean,
        completion: Continuation<Any?>?,
        branch: Byte
    ) : super(2, completion) {
        this.branch = branch
        this.viewModel = viewModel
        this.calledOnce = calledOnce
    }

    /**
     * Used for the branches whose calledOnce must start false, so that their first invokeSuspend
     * begins the work.
     */
    constructor(
        viewModel: PlaylistViewModel,
        completion: Continuation<Any?>?,
        branch: Byte
    ) : super(2, completion) {
        this.branch = branch
        this.viewModel = viewModel
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val completion = continuation as Continuation<Any?>
        when (branch.toInt()) {
            // For the collecting branches and the polling loop, the caller always receives
            // COROUTINE_SUSPENDED, even if invokeSuspend finished without suspending.
            0, 1, 2, 3, 4, 5, 10 -> {
                (create(completion, receiver) as StateUpdateContinuation).invokeSuspend(unit)
                return suspended
            }
            // Branch 6 passes on its real result: COROUTINE_SUSPENDED while the settings are
            // awaited, and Unit once the state is written.
            6 -> return (create(completion, receiver) as StateUpdateContinuation).invokeSuspend(unit)
            else -> {
                (create(completion, receiver) as StateUpdateContinuation).invokeSuspend(unit)
                // The state-writing branches never suspend, so Unit is returned directly.
                return unit
            }
        }
    }

    /**
     * Copies branch and viewModel into a new instance and ignores the received value. Only
     * branches 7, 8, 9 and 11 copy calledOnce, because there it is the value to write. An unknown
     * branch such as 12 becomes 11.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        when (branch.toInt()) {
            0 -> StateUpdateContinuation(viewModel, completion, 0)
            1 -> StateUpdateContinuation(viewModel, completion, 1)
            2 -> StateUpdateContinuation(viewModel, completion, 2)
            3 -> StateUpdateContinuation(viewModel, completion, 3)
            4 -> StateUpdateContinuation(viewModel, completion, 4)
            5 -> StateUpdateContinuation(viewModel, completion, 5)
            6 -> StateUpdateContinuation(viewModel, completion, 6)
            7 -> StateUpdateContinuation(viewModel, calledOnce, completion, 7)
            8 -> StateUpdateContinuation(viewModel, calledOnce, completion, 8)
            9 -> StateUpdateContinuation(viewModel, calledOnce, completion, 9)
            10 -> StateUpdateContinuation(viewModel, completion, 10)
            else -> StateUpdateContinuation(viewModel, calledOnce, completion, 11)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = Unit
        var suspended: Any? = COROUTINE_SUSPENDED
        when (branch.toInt()) {
            0 -> {
                val started = calledOnce
                // On re-entry, these branches throw whatever Failures.unreachable builds from
                // result; only the first entry does any work.
                if (started) {
                    if (started) throw Failures.unreachable(result)
                    IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    Results.throwIfFailure(result)
                    val entry = Pending.queueEntry
                    // The collector's index matches the branch, so branch n of 0 to 5 feeds
                    // SettingCollector(viewModel, n) from its own Pending entry.
                    val collector = SettingCollector(viewModel, 0)
                    calledOnce = true
                    // calledOnce is set before collect so that any resume lands on the re-entry
                    // path; the return value of collect is not checked, and the branch reports
                    // suspension.
                    entry.changes.collect(collector, this)
                }
                return suspended
            }
            1 -> {
                val started = calledOnce
                if (started) {
                    if (started) throw Failures.unreachable(result)
                    IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    Results.throwIfFailure(result)
                    val entry = Pending.indexEntry
                    val collector = SettingCollector(viewModel, 1)
                    calledOnce = true
                    entry.changes.collect(collector, this)
                }
                return suspended
            }
            2 -> {
                val started = calledOnce
                if (started) {
                    if (started) throw Failures.unreachable(result)
                    IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    Results.throwIfFailure(result)
                    val entry = Pending.playbackStateEntry
                    val collector = SettingCollector(viewModel, 2)
                    calledOnce = true
                    entry.changes.collect(collector, this)
                }
                return suspended
            }
            3 -> {
                val started = calledOnce
                if (started) {
                    if (started) throw Failures.unreachable(result)
                    IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    Results.throwIfFailure(result)
                    val entry = Pending.isPlayingEntry
                    val collector = SettingCollector(viewModel, 3)
                    calledOnce = true
                    entry.changes.collect(collector, this)
                }
                return suspended
            }
            4 -> {
                val started = calledOnce
                if (started) {
                    if (started) throw Failures.unreachable(result)
                    IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    Results.throwIfFailure(result)
                    val entry = Pending.loadingEntry
                    val collector = SettingCollector(viewModel, 4)
                    calledOnce = true
                    entry.changes.collect(collector, this)
                }
                return suspended
            }
            5 -> {
                val started = calledOnce
                if (started) {
                    if (started) throw Failures.unreachable(result)
                    IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    Results.throwIfFailure(result)
                    val entry = Pending.playerEntry
                    val collector = SettingCollector(viewModel, 5)
                    calledOnce = true
                    entry.changes.collect(collector, this)
                }
                return suspended
            }
            6 -> {
                val started = calledOnce
                val value: Any?
                if (started) {
                    if (!started) {
                        IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, result holds the settings value that awaitFirst produced, or a
                    // failure, which is rethrown here.
                    Results.throwIfFailure(result)
                    value = result
                } else {
                    Results.throwIfFailure(result)
                    val config = viewModel.configState
                    calledOnce = true
                    // awaitFirst takes only the first emitted settings value; if it suspends, this
                    // object is resumed later and reaches the cast below through the calledOnce
                    // path.
                    value = FlowOps.awaitFirst(config.settings, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val snapshot = value as AppSettings
                val state = viewModel.state
                // The loop retries until compareAndSet accepts, so an update made by another
                // writer between the read and the write is read again instead of being lost. The
                // boolean written is whether the auth token has any non-whitespace character: a
                // token of three spaces gives false.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(
                            current,
                            PlayerUiState.copyWith(
                                current as PlayerUiState, null, 0, false, false, false, false, false, false,
                                false, null, false, 0.0f, !snapshot.auth.token.isBlank(), false,
                                false, false, 0, false, null, 520191
                            )
                        )
                    ) break
                }
                return unit
            }
            // Branches 7, 8 and 9 differ only in which copyWith position receives the flag and in
            // the final integer they pass.
            7 -> {
                Results.throwIfFailure(result)
                val state = viewModel.state
                // Here the flag is the value given at construction, not a progress marker, and the
                // branch finishes in one pass without suspending.
                val flag = calledOnce
                var expected: Any?
                do {
                    expected = state.value
                } while (!state.compareAndSet(
                        expected,
                        PlayerUiState.copyWith(
                            state.value as PlayerUiState, null, 0, false, false, false, flag, false, false,
                            false, null, false, 0.0f, false, false, false, false, 0, false, null, 524255
                        )
                    )
                )
                return unit
            }
            // Same compareAndSet retry as branch 6, with the flag placed in a later copyWith
            // position.
            8 -> {
                Results.throwIfFailure(result)
                val state = viewModel.state
                val flag = calledOnce
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(
                            current,
                            PlayerUiState.copyWith(
                                current as PlayerUiState, null, 0, false, false, false, false, false, false,
                                flag, null, false, 0.0f, false, false, false, false, 0, false, null, 524031
                            )
                        )
                    ) break
                }
                return unit
            }
            // Same pattern as branch 8, with the flag in a different copyWith position.
            9 -> {
                Results.throwIfFailure(result)
                val state = viewModel.state
                val flag = calledOnce
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(
                            current,
                            PlayerUiState.copyWith(
                                current as PlayerUiState, null, 0, false, false, false, false, false, false,
                                false, null, flag, 0.0f, false, false, false, false, 0, false, null, 523263
                            )
                        )
                    ) break
                }
                return unit
            }
            10 -> {
                // Every entry, whether first or resumed, runs the loop below. Each pass may
                // refresh playingRangeState and then delays 150 ms. When the delay suspends, the
                // branch returns COROUTINE_SUSPENDED, and the resume re-enters here to run the
                // next pass.
                val rangeState = viewModel.playingRangeState
                val started = calledOnce
                if (started && !started) {
                    IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    Results.throwIfFailure(result)
                    var interval: Duration
                    do {
                        val current = viewModel.state.value as PlayerUiState
                        // Progress is refreshed only while playing and neither seeking nor
                        // loading, so a paused or buffering player leaves the last range in place
                        // while the timer keeps running.
                        if (!current.isSeeking && !current.isLoading && current.isPlaying) {
                            // With no current player, both values stay null and the stored range
                            // supplies them below.
                            val player = Pending.currentPlayer()
                            val position: Long?
                            val duration: Long?
                            if (player != null) {
                                position = player.getCurrentPosition()
                                duration = player.getDuration()
                            } else {
                                duration = null
                                position = null
                            }
                            val range = rangeState.value as PlaybackProgress
                            // -9223372036854775807 marks an unset time
                            val total: Float = if (duration == null) {
                                range.duration
                            } else if (duration != C.TIME_UNSET && duration > 0L) {
                                duration.toFloat()
                            } else {
                                0.0f
                            }
                            // The position is kept only when it is non-negative and the duration
                            // is known, and it is then capped at the duration. Position 5000 with
                            // duration 3000 gives 3000; position 1000 with an unset duration gives
                            // 0.
                            val elapsed: Float = if (position == null) {
                                range.position
                            } else if (position >= 0L && duration != null && duration != C.TIME_UNSET) {
                                var bounded: Long = position
                                if (bounded > duration) {
                                    bounded = duration
                                }
                                bounded.toFloat()
                            } else {
                                0.0f
                            }
                            // Final clamp into 0..total, which matters for the stored-range path:
                            // a stored position of 7000 against a total of 6000 gives 6000.
                            val clamped = elapsed.coerceIn(0.0f, total)
                            // Writes only when either number changed, so a steady player creates
                            // no new PlaybackProgress; the loop replaces whatever value is current
                            // and retries only if another writer gets in between.
                            if (clamped != range.position || total != range.duration) {
                                var expected: Any?
                                do {
                                    expected = rangeState.value
                                } while (!rangeState.compareAndSet(expected, PlaybackProgress(clamped, total)))
                            }
                        }
                        // If delay returns without suspending, the next pass starts at once within
                        // this same call.
                        interval = 150.toDuration(DurationUnit.MILLISECONDS)
                        calledOnce = true
                    } while (Units.delay(interval, this) !== suspended)
                }
                return suspended
            }
            else -> {
                Results.throwIfFailure(result)
                val state = viewModel.state
                // This branch covers 11 and any other value.
                val seeking = (state.value as PlayerUiState).isSeeking
                val flag = calledOnce
                // Writes only when the current isSeeking differs from the flag held in calledOnce:
                // false against true writes, while equal values leave the state untouched.
                if (seeking != flag) {
                    var expected: Any?
                    do {
                        expected = state.value
                    } while (!state.compareAndSet(
                            expected,
                            PlayerUiState.copyWith(
                                state.value as PlayerUiState, null, 0, false, false, flag, false, false, false,
                                false, null, false, 0.0f, false, false, false, false, 0, false, null, 524271
                            )
                        )
                    )
                }
                return unit
            }
        }
    }
}
