/*
 * Runs five unrelated suspend bodies through one state-machine continuation: reading through an
 * item list, running a block under a mutation lock, turning an HTTP response into an image source,
 * answering a media-library browse request, and checking for, downloading and installing an app
 * update. Each constructor stores its captured values in the shared untyped fields and fixes
 * variant. invoke calls create, which copies those values into a new instance together with the
 * incoming argument, and then invokeSuspend dispatches on variant. Each body saves its locals into
 * the same fields and sets label before a call that can suspend, so it resumes at the right
 * branch. A field's meaning therefore depends on variant, and any unknown label raises an error.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import ca.pritanex.umihi.music.MainActivity
import ca.pritanex.umihi.music.R
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.disk.DiskCache
import coil3.fetch.SourceFetchResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.SettableFuture
import java.io.File
import java.net.SocketException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import okhttp3.Request
import okio.Buffer

/** Suspend lambda shared by several call sites; [variant] selects which body runs. */
class MediaBrowseCoroutine : CoroutineLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on the first run, and each body sets it just
     * before a call that may return COROUTINE_SUSPENDED so that the next invokeSuspend takes the
     * matching branch.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Set only by the constructor: 0 selects loadItems, 1 lockedCall, 2 fetchResponse, 3
     * browseRoot, and any other value checkForUpdates.
     */
    @JvmField
    val variant: Byte

    /**
     * Holds the Context in variant 4. Other variants use it as a spill slot: the result list in 0,
     * the Mutex in 1, the snapshot holder in 2 and the repository in 3.
     */
    @JvmField
    var contextArg: Any? = null

    /**
     * Holds the download Request in variant 4, the snapshot holder in 2 and the result list in 0.
     * In 1 it holds the lock only while waiting for the mutex, and in 3 the playlist detail.
     */
    @JvmField
    var request: Any? = null

    /**
     * In variant 4 this is the text shown when the download fails with a SocketException.
     * Otherwise it holds the MutatorMutex (1), the fetcher (2), the parent id (3) or the live
     * iterator (0).
     */
    @JvmField
    var query: Any? = null

    /**
     * Holds the running flag in variant 4 and the HTTP response passed to create in variant 2. In
     * 1 it holds the block, then the lock. In 3 it holds the repository or the playlist id, and in
     * 0 the current value.
     */
    @JvmField
    var callback: Any? = null

    /**
     * In variants 0 and 1 this receives the argument given to create, which for 1 is the
     * CoroutineScope. It holds the cached-response holder in 2, the host in 3 and the progress
     * state in 4.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Never reassigned. It holds the input list (0), the block (1), the network request (2), the
     * browse future (3) or the flag cleared when an update run ends (4).
     */
    @JvmField
    val listener: Any?

    constructor(
        context: Context,
        request: Request,
        query: String,
        callback: MutableState<Boolean>,
        scope: MutableFloatState,
        listener: MutableState<Boolean>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // This is the update flow. The query text is reused as the toast message when the download
        // hits a SocketException.
        variant = 4
        this.contextArg = context
        this.request = request
        this.query = query
        this.callback = callback
        this.scope = scope
        this.listener = listener
    }

    /**
     * The two holders are shared with the caller, so values written into them here are visible
     * outside. The HTTP response itself arrives later as the create argument.
     */
    constructor(
        snapshot: ValueHolder,
        fetcher: HttpFetcher,
        cached: ValueHolder,
        networkRequest: NetworkRequest,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 2
        request = snapshot
        query = fetcher
        scope = cached
        listener = networkRequest
    }

    /**
     * The CoroutineScope arrives later as the create argument. Its Job is what the Mutator
     * records, so a later mutation can cancel this one.
     */
    constructor(lock: MutatorMutex, block: Function1<Continuation<Any?>, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        query = lock
        listener = block
    }

    /**
     * This variant takes nothing from the create argument. The future is completed exactly once
     * per run, with either items or an error.
     */
    constructor(parentId: String, host: LibraryHost, future: SettableFuture<LibraryResult<ImmutableList<MediaItem>>>, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 3
        query = parentId
        scope = host
        listener = future
    }

    constructor(items: List<*>, results: ArrayList<*>, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
        listener = items
        request = results
    }

    /**
     * Every call builds a fresh instance through create and starts it with Unit, so label begins
     * at 0 and concurrent calls share no state.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<Any?>, value) as MediaBrowseCoroutine).invokeSuspend(Unit)
    }

    /**
     * Copies the captured fields into the new instance. The incoming value goes to scope for
     * variants 0 and 1 and to callback for 2, and variants 3 and 4 ignore it.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> {
                val created = MediaBrowseCoroutine(listener as List<*>, request as ArrayList<*>, completion)
                created.scope = value
                created
            }
            1 -> {
                val created = MediaBrowseCoroutine(query as MutatorMutex, listener as Function1<Continuation<Any?>, Any?>, completion)
                created.scope = value
                created
            }
            2 -> {
                val created = MediaBrowseCoroutine(
                    request as ValueHolder,
                    query as HttpFetcher,
                    scope as ValueHolder,
                    listener as NetworkRequest,
                    completion
                )
                created.callback = value
                created
            }
            3 -> MediaBrowseCoroutine(query as String, scope as LibraryHost, listener as SettableFuture<LibraryResult<ImmutableList<MediaItem>>>, completion)
            else -> MediaBrowseCoroutine(
                contextArg as Context,
                request as Request,
                query as String,
                callback as MutableState<Boolean>,
                scope as MutableFloatState,
                listener as MutableState<Boolean>,
                completion
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (variant.toInt()) {
            0 -> loadItems(result)
            1 -> lockedCall(result)
            2 -> fetchResponse(result)
            3 -> browseRoot(result)
            else -> checkForUpdates(result)
        }
    }

    /**
     * Starts from the input list's iterator. It reloads iterator, list and current from the spill
     * fields when resumed at label 1 or 2.
     */
    private fun loadItems(result: Any?): Any? {
        var current = scope
        val iterator: Iterator<*>
        val items: ArrayList<Any?>
        when (label.toInt()) {
            0 -> {
                Helpers.throwOnFailure(result)
                val inputItems = listener as List<*>
                val resultItems = request as ArrayList<Any?>
                iterator = inputItems.iterator()
                items = resultItems
            }
            1 -> {
                current = callback
                iterator = query as Iterator<*>
                items = contextArg as ArrayList<Any?>
                Helpers.throwOnFailure(result)
                if (result as Boolean) {
                    items.add(FlaggedEntry(1, null))
                    scope = null
                    contextArg = items
                    query = iterator
                    callback = null
                    label = 2
                    // This continuation always fails.
                    throw NullPointerException()
                }
            }
            2 -> {
                iterator = query as Iterator<*>
                items = contextArg as ArrayList<Any?>
                Helpers.throwOnFailure(result)
                current = result
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // An exhausted iterator ends the body with current. That is the create argument on a first
        // pass, the saved value at label 1, or the resumed result at label 2.
        if (!iterator.hasNext()) {
            return current
        }
        if (iterator.next() == null) {
            scope = null
            contextArg = items
            query = iterator
            callback = current
            label = 1
            // This continuation always fails.
            throw NullPointerException()
        }
        throw NullPointerException()
        return null
    }

    /** Runs the block as the only active mutation, interrupting any mutation it replaces. */
    private fun lockedCall(result: Any?): Any? {
        // The lock holds two parts: an atomic slot naming the active Mutator, and a Mutex that
        // makes blocks run one at a time.
        var lock = query as MutatorMutex
        val suspended = COROUTINE_SUSPENDED
        val state = label.toInt()
        val mutex: Mutex
        val mutation: Mutator
        lateinit var block: Function1<Continuation<Any?>, Any?>
        when (state) {
            0 -> {
                Helpers.throwOnFailure(result)
                // The caller's Job goes into the Mutator, so a mutation that later takes the slot
                // can cancel this caller.
                val job = (scope as CoroutineScope).coroutineContext[Job]
                mutation = Mutator(MutatePriority.Default, job as Job)
                val current = lock.currentMutator
                // Takes the slot unless its holder ranks higher. A negative compareTo means
                // Default ranks below the holder's priority, so the call is refused with
                // CancellationException. The inner loop retries the compare-and-set while the slot
                // still shows the same holder. If another thread changed the slot, the outer loop
                // re-reads it and checks its priority again.
                acquire@ while (true) {
                    val previous = current.get()
                    if (previous != null) {
                        val priority = MutatePriority.Default
                        if (priority.compareTo(previous.priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    do {
                        if (current.compareAndSet(previous, mutation)) {
                            if (previous != null) {
                                // The displaced holder's Job is cancelled only after the swap
                                // succeeds, so exactly one Mutator owns the slot at any time.
                                previous.job.cancel(CancellationException("Mutation interrupted"))
                            }
                            break@acquire
                        }
                    } while (current.get() === previous)
                }
                // The Mutator, Mutex, block and lock are saved and label is set to 1 before
                // locking, so a resume after waiting skips slot acquisition and goes straight to
                // the block.
                mutex = lock.mutex
                block = listener as Function1<Continuation<Any?>, Any?>
                scope = mutation
                contextArg = mutex
                callback = block
                request = lock
                label = 1
                // Returns COROUTINE_SUSPENDED only when the mutex is already held. Otherwise
                // execution falls through while still at label 1 and runs the block at once.
                if (MutexLocks.lock(mutex, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                lock = request as MutatorMutex
                block = callback as Function1<Continuation<Any?>, Any?>
                mutex = contextArg as Mutex
                mutation = scope as Mutator
                Helpers.throwOnFailure(result)
            }
            2 -> {
                lock = callback as MutatorMutex
                mutex = contextArg as Mutex
                mutation = scope as Mutator
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val value: Any? = try {
            // State 2 means the block itself suspended earlier, and the resumed result is its
            // value or the failure it raised.
            if (state == 2) {
                Helpers.throwOnFailure(result)
                result
            } else {
                // Label moves to 2 and the lock is saved before the block runs, because a
                // suspending block resumes this method at state 2.
                scope = mutation
                contextArg = mutex
                callback = lock
                request = null
                label = 2
                val called = block.invoke(this)
                if (called === suspended) {
                    return suspended
                }
                called
            }
        } catch (failure: Throwable) {
            // A failing block still releases its claim. The slot is cleared, the failure is
            // rethrown, and the inner catch unlocks the mutex before letting it escape.
            try {
                // Clear this mutation unless another one has already replaced it.
                val current = lock.currentMutator
                // The slot is set to null only while it still holds this Mutator. If a newer
                // mutation already replaced it, the loop stops and leaves that mutation in place.
                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                }
                throw failure
            } catch (e: Throwable) {
                mutex.unlock(null)
                throw e
            }
        }
        // On success the slot is cleared the same way before the mutex is unlocked and the block's
        // value is returned.
        try {
            val current = lock.currentMutator
            while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
            }
        } catch (e: Throwable) {
            mutex.unlock(null)
            throw e
        }
        mutex.unlock(null)
        return value
    }

    private fun fetchResponse(result: Any?): Any? {
        // Results built in this method are all reported with the NETWORK data source.
        val origin = DataSource.NETWORK
        val cached = scope as ValueHolder
        val snapshot = request as ValueHolder
        val fetcher = query as HttpFetcher
        val response = callback as HttpResponse
        val suspended = COROUTINE_SUSPENDED
        val read: Any?
        when (label.toInt()) {
            0, 1 -> {
                val target: ValueHolder
                val written: Any?
                if (label.toInt() == 0) {
                    Helpers.throwOnFailure(result)
                    callback = response
                    contextArg = snapshot
                    label = 1
                    written = fetcher.writeToCache(
                        snapshot.value as DiskCache.Snapshot?,
                        cached.value as HttpResponse?,
                        response,
                        this
                    )
                    if (written === suspended) {
                        return suspended
                    }
                    target = snapshot
                } else {
                    target = contextArg as ValueHolder
                    Helpers.throwOnFailure(result)
                    written = result
                }
                target.value = written
                // The response is released once the cache write has finished, whether or not a
                // snapshot was produced.
                HttpFetcher.releaseResponse(response)
                val stored = snapshot.value
                // When a snapshot exists, the image is served from disk. The cached response is
                // re-read from the snapshot, and its content type, together with the URL, settles
                // the MIME type.
                if (stored != null) {
                    cached.value = fetcher.readCachedResponse(stored as DiskCache.Snapshot)
                    val source = fetcher.sourceOf(snapshot.value as DiskCache.Snapshot)
                    val url = fetcher.url
                    val mimeType = (cached.value as HttpResponse?)?.contentType?.asText()
                    return SourceFetchResult(source, HttpFetcher.resolveMimeType(url, mimeType), origin)
                }
                // With no snapshot, the whole body is read into memory. Label 2 resumes with the
                // filled Buffer, and callback keeps the response for its content type.
                val body = response.body
                if (body == null) {
                    error("body == null")
                    return null
                }
                callback = response
                contextArg = null
                label = 2
                read = BodyReader.readFully(body, this)
                if (read === suspended) {
                    return suspended
                }
            }
            2 -> {
                Helpers.throwOnFailure(result)
                read = result
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val buffer = read as Buffer
        // A non-empty buffer becomes an in-memory ImageSource. An empty body yields null rather
        // than a result.
        if (buffer.size > 0L) {
            return SourceFetchResult(
                ImageSource(buffer, fetcher.fileSystem(), null),
                HttpFetcher.resolveMimeType(fetcher.url, response.contentType?.asText()),
                origin
            )
        }
        return null
    }

    /** Answers a browse request for the root, the playlist list or a single playlist. */
    private fun browseRoot(result: Any?): Any? {
        val future = listener as SettableFuture<LibraryResult<ImmutableList<MediaItem>>>
        var items: List<Any?> = emptyList()
        val parentId = query as String
        val host = scope as LibraryHost
        val suspended = COROUTINE_SUSPENDED
        // Label 1 waits on settings before listing playlists, 2 on the playlist list, 3 on
        // settings before loading one playlist, and 4 on that playlist.
        val state = label.toInt()
        if (state == 0) {
            Helpers.throwOnFailure(result)
        } else if (state !in 1..4) {
            error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            when (state) {
                0 -> {
                    // The root returns one browsable, non-playable folder item whose id is
                    // "root_playlist".
                    if (parentId == "root") {
                        val metadata = MediaMetadata.Builder()
                        metadata.setTitle(host.context.getString(R.string.playlists))
                        metadata.setIsPlayable(false)
                        metadata.setIsBrowsable(true)
                        metadata.setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_PLAYLISTS)
                        val built = metadata.build()
                        items = ImmutableList.of(
                            MediaItem.Builder().setMediaId("root_playlist").setMediaMetadata(built).build()
                        )
                    } else if (parentId == "root_playlist") {
                        val repository = host.playlistRepository
                        val preferencesFlow = host.settingsRepository.settings
                        callback = repository
                        label = 1
                        val preferences = FlowOps.awaitFirst(preferencesFlow, this)
                        if (preferences === suspended) {
                            return suspended
                        }
                        val outcome = awaitPlaylists(repository, preferences)
                        if (outcome === suspended) {
                            return suspended
                        }
                        items = playlistItems(host, outcome, items)
                    } else if (parentId.startsWith("playlist:")) {
                        val playlistId = parentId.removePrefix("playlist:")
                        val detail = PlaylistWithSongs(PlaylistInfo(playlistId), items as List<Song>)
                        val repository = host.playlistRepository
                        val preferencesFlow = host.settingsRepository.settings
                        callback = playlistId
                        contextArg = repository
                        request = detail
                        label = 3
                        val preferences = FlowOps.awaitFirst(preferencesFlow, this)
                        if (preferences === suspended) {
                            return suspended
                        }
                        val outcome = awaitPlaylist(playlistId, detail, repository, preferences)
                        if (outcome === suspended) {
                            return suspended
                        }
                        items = entryItems(host, outcome, playlistId, items)
                    }
                }
                1 -> {
                    val repository = callback as PlaylistRepository
                    Helpers.throwOnFailure(result)
                    val outcome = awaitPlaylists(repository, result)
                    if (outcome === suspended) {
                        return suspended
                    }
                    items = playlistItems(host, outcome, items)
                }
                2 -> {
                    Helpers.throwOnFailure(result)
                    items = playlistItems(host, result, items)
                }
                3 -> {
                    val detail = request as PlaylistWithSongs
                    val repository = contextArg as PlaylistRepository
                    val playlistId = callback as String
                    Helpers.throwOnFailure(result)
                    val outcome = awaitPlaylist(playlistId, detail, repository, result)
                    if (outcome === suspended) {
                        return suspended
                    }
                    items = entryItems(host, outcome, playlistId, items)
                }
                else -> {
                    val playlistId = callback as String
                    Helpers.throwOnFailure(result)
                    items = entryItems(host, result, playlistId, items)
                }
            }
            // Every successful answer carries the search-supported extra, including an empty one.
            val extras = Bundle()
            extras.putBoolean("android.media.browse.SEARCH_SUPPORTED", true)
            future.set(LibraryResult.ofItemList(items as List<MediaItem>, LibraryParams.Builder().setExtras(extras).build()))
        } catch (e: Exception) {
            future.set(LibraryResult.ofError(LibraryResult.RESULT_ERROR_UNKNOWN))
        }
        return Unit
    }

    /** Starts waiting for the first playlist result for the given preferences. */
    private fun awaitPlaylists(repository: PlaylistRepository, preferences: Any?): Any? {
        // The filter decides which emission counts. The call returns COROUTINE_SUSPENDED until one
        // arrives, and a resume then lands in branch 2 with that emission.
        val playlists = repository.playlists(preferences as AppSettings)
        val filter = ResultFilterLambda(2, null, 9.toByte())
        callback = null
        label = 2
        return FlowOps.awaitFirstMatching(playlists, filter, this)
    }

    /** Starts waiting for the first result of loading one playlist on the IO dispatcher. */
    private fun awaitPlaylist(
        playlistId: String,
        detail: PlaylistWithSongs,
        repository: PlaylistRepository,
        preferences: Any?
    ): Any? {
        val loadedPreferences = preferences as AppSettings
        val options = ListingOptions(0.toByte())
        // The playlist load runs inside a flow moved to the IO dispatcher. Label 4 sends the
        // resumed emission straight to entryItems.
        val producer = PlaylistLoadLambda(detail, repository, loadedPreferences, options, null)
        val flow = flow(producer).flowOn(Dispatchers.IO)
        val filter = ResultFilterLambda(2, null, 10.toByte())
        callback = playlistId
        contextArg = null
        request = null
        label = 4
        return FlowOps.awaitFirstMatching(flow, filter, this)
    }

    /** Lists the downloaded-songs entry first, then every playlist; keeps [fallback] on failure. */
    private fun playlistItems(host: LibraryHost, outcome: Any?, fallback: List<Any?>): List<Any?> {
        // Any outcome other than Success leaves fallback untouched. For playlists [A, B] the
        // result maps [_downloaded_, A, B] to browse items in that order.
        val loaded = outcome as Outcome
        if (loaded !is Success<*>) {
            return fallback
        }
        val playlists = (loaded.value as Collection<PlaylistInfo>).toMutableList()
        playlists.add(
            0,
            PlaylistInfo(
                "_downloaded_",
                host.context.getString(R.string.downloaded_songs),
                host.resourceUri(R.drawable.downloaded_playlist_art).toString()
            )
        )
        return playlists.map { it.toBrowseItem() }
    }

    /** Lists the two playlist action items followed by its entries; keeps [fallback] when empty or failed. */
    private fun entryItems(host: LibraryHost, outcome: Any?, playlistId: String, fallback: List<Any?>): List<Any?> {
        // A failed load or a playlist with no songs returns fallback. Three songs give five items:
        // the header item, the action item, then the three entries.
        val loaded = outcome as Outcome
        if (loaded !is Success<*> || (loaded.value as PlaylistWithSongs).songs.isEmpty()) {
            return fallback
        }
        val builder = ImmutableList.builder<MediaItem>()
        builder.add(host.playlistHeaderItem(playlistId))
        builder.add(host.playlistActionItem(playlistId))
        for (entry in (loaded.value as PlaylistWithSongs).songs) {
            builder.add(entry.toMediaItem())
        }
        return builder.build()
    }

    /** Checks for an update and, when one exists, downloads and installs it. */
    private fun checkForUpdates(result: Any?): Any? {
        val progress = scope as MutableFloatState
        val unit = Unit
        val running = callback as MutableState<Boolean>
        val ctx = contextArg as Context
        val suspended = COROUTINE_SUSPENDED
        val state = label.toInt()
        // Label 0 starts the availability check, 1 resumes with its Boolean, and 2 resumes with
        // the downloaded File.
        if (state == 0) {
            Helpers.throwOnFailure(result)
        } else if (state != 1 && state != 2) {
            error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            val downloaded: Any?
            if (state == 2) {
                Helpers.throwOnFailure(result)
                downloaded = result
            } else {
                val available: Any?
                if (state == 0) {
                    label = 1
                    available = Updater.isUpdateAvailable(ctx as MainActivity, this)
                    if (available === suspended) {
                        return suspended
                    }
                } else {
                    Helpers.throwOnFailure(result)
                    available = result
                }
                // With no update available, only the running flag is cleared and the body returns
                // before the final lines.
                if (!(available as Boolean)) {
                    running.value = false
                    return unit
                }
                // The running flag is raised and progress is reset to zero before the download,
                // which ProgressLambda then reports into that state.
                running.value = true
                progress.floatValue = 0.0f
                val source = request as Request
                val onProgress = ProgressLambda(progress, 25.toByte())
                label = 2
                // The download runs on the IO dispatcher. Its File result is installed directly,
                // or after resuming at label 2.
                downloaded = ContextSwitch.runWith(
                    Dispatchers.IO,
                    UpdateDownloadLambda(ctx, source, onProgress, null),
                    this
                )
                if (downloaded === suspended) {
                    return suspended
                }
            }
            Updater.install(ctx, downloaded as File)
        } catch (e: Exception) {
            // A SocketException shows the fixed query text. Any other exception shows its message,
            // which reads "null" when the exception has none.
            Toast.makeText(
                ctx,
                if (e is SocketException) query as String else e.message.toString(),
                Toast.LENGTH_LONG
            ).show()
            val message = e.toString()
            Log.e("AppDebugPrint", message, null)
            synchronized(LogLock.lock) {}
        }
        // After an install or a caught failure, both the running flag and the listener flag are
        // cleared.
        running.value = false
        (listener as MutableState<Boolean>).value = false
        return unit
    }
}
