/*
 * Runs one of fifteen small suspend bodies, chosen by the kind byte, each acting on the single
 * captured target. The bodies include running a task, trimming a disk cache, computing remaining
 * playback seconds, checking whether a download work item was cancelled, shuffling a playlist,
 * summing file sizes, detaching lifecycle observers and resolving the best audio stream for a
 * song. invoke first asks create for a fresh instance carrying the same kind and target, then runs
 * doResume on it with Unit, and doResume switches on kind again. Some kinds hand back a Long,
 * Boolean, String or loaded value, the others Unit. Every throwable raised inside a body is
 * rethrown unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.media3.common.Player;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import ca.pritanex.umihi.music.core.workers.PlaylistDownloadWorker;
import ca.pritanex.umihi.music.core.workers.SongDownloadWorker;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Stack;
import java.util.UUID;
import java.util.stream.Stream;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import okio.Okio;

public final class TaskContinuation extends SuspendingLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the body in invoke, create and doResume; create turns any value outside 0 to 13 into
     * 14, which doResume serves in its default branch.
     */
    public final byte kind;
    /**
     * The one object a body works on; its runtime type must match the cast that create and
     * doResume apply for kind, or a ClassCastException is thrown.
     */
    public final Object target;

    public TaskContinuation(Object target, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each call runs on a new instance from create, so this object is never resumed itself. The
     * receiver is cast only to check its type, since create ignores it. Kinds 0, 1, 3, 4, 8, 9, 11
     * and 13 drop what doResume returns and give Unit; the other kinds pass its value through.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
                return unit;
            // Kind 1 is the only one whose receiver must be a ConstraintsState and kind 4 the only
            // one expecting a FlowCollector; every other kind expects a CoroutineScope.
            case 1:
                ((TaskContinuation) create((Continuation) completion, (ConstraintsState) receiver)).doResume(unit);
                return unit;
            case 2:
                return ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
            case 3:
                ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
                return unit;
            case 4:
                ((TaskContinuation) create((Continuation) completion, (FlowCollector) receiver)).doResume(unit);
                return unit;
            case 5:
                return ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
            case 6:
                return ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
            case 7:
                return ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
            case 8:
                ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
                return unit;
            case 9:
                ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
                return unit;
            case 10:
                return ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
            case 11:
                ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
                return unit;
            case 12:
                return ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
            case 13:
                ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
                return unit;
            default:
                return ((TaskContinuation) create((Continuation) completion, (CoroutineScope) receiver)).doResume(unit);
        }
    }

    /**
     * Copies only kind and target into the new continuation; the value argument is never read. A
     * kind-0 instance with a ScheduledTask gives a new kind-0 instance, while a kind such as 20
     * falls to the default and becomes kind 14, which still needs a Song target.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        byte kind = this.kind;
        Object captured = this.target;
        switch (kind) {
            case 0:
                return new TaskContinuation((ScheduledTask) captured, continuation, (byte) 0);
            case 1:
                return new TaskContinuation((WorkSpec) captured, continuation, (byte) 1);
            case 2:
                return new TaskContinuation((DiskCache) captured, continuation, (byte) 2);
            case 3:
                return new TaskContinuation((SessionHandler) captured, continuation, (byte) 3);
            case 4:
                return new TaskContinuation((CounterHolder) captured, continuation, (byte) 4);
            case 5:
                return new TaskContinuation((LazyLoader) captured, continuation, (byte) 5);
            case 6:
                return new TaskContinuation((Player) captured, continuation, (byte) 6);
            case 7:
                return new TaskContinuation((PlaylistDownloadWorker) captured, continuation, (byte) 7);
            case 8:
                return new TaskContinuation((PlaylistWithSongs) captured, continuation, (byte) 8);
            case 9:
                return new TaskContinuation((StateHolder) captured, continuation, (byte) 9);
            case 10:
                return new TaskContinuation((SongDownloadWorker) captured, continuation, (byte) 10);
            case 11:
                return new TaskContinuation((ResourceHolder) captured, continuation, (byte) 11);
            case 12:
                return new TaskContinuation((File) captured, continuation, (byte) 12);
            case 13:
                return new TaskContinuation((ObserverOwner) captured, continuation, (byte) 13);
            default:
                return new TaskContinuation((Song) captured, continuation, (byte) 14);
        }
    }

    /**
     * Each branch passes result to Helpers.throwOnFailure before acting on target; kinds 7, 10 and
     * 14 cast target before that call. Any throwable, checked or not, reaches the outer catch.
     */
    @Override
    public final Object doResume(Object result) {
        try {
            boolean cancelled;
            // Shared by the Long-returning kinds 6 and 12; its starting 0 is the result when
            // neither branch changes it.
            long value = 0L;
            switch (this.kind) {
                case 0:
                    ScheduledTask task = (ScheduledTask) this.target;
                    Helpers.throwOnFailure(result);
                    // Only a thrown exception changes the outcome; otherwise Unit is returned
                    // whatever execute does.
                    task.execute();
                    return Unit.INSTANCE;
                case 1:
                    Helpers.throwOnFailure(result);
                    String tag = ConstraintsTracking.TAG;
                    WorkSpec spec = (WorkSpec) this.target;
                    // Writes only a debug log line; the ConstraintsState passed to invoke is never
                    // read.
                    Logger.get().debug(tag, "Constraints changed for " + spec);
                    return Unit.INSTANCE;
                case 2:
                    Helpers.throwOnFailure(result);
                    DiskCache cache = (DiskCache) this.target;
                    // All cache work happens while holding cache.lock. A cache that is not
                    // initialized or is already closed is left untouched.
                    synchronized (cache.lock) {
                        if (!cache.initialized || cache.closed) {
                            return Unit.INSTANCE;
                        }
                        try {
                            // lets the IOException thrown by the compiled callee be caught here
                            if (false) {
                                throw (IOException) null;
                            }
                            // A failed trim only sets trimFailed; the journal step below still
                            // runs.
                            cache.trimToSize();
                        } catch (IOException e) {
                            cache.trimFailed = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // The journal is rebuilt once redundantOpCount reaches 2000; at 1999
                            // nothing happens.
                            if (cache.redundantOpCount >= 2000) {
                                cache.rebuildJournal();
                            }
                        } catch (IOException e) {
                            cache.rebuildFailed = true;
                            // After a failed rebuild, journalWriter becomes a buffered blackhole
                            // sink, so later writes through it are accepted and discarded.
                            cache.journalWriter = Okio.buffer(Okio.blackhole());
                        }
                    }
                    return Unit.INSTANCE;
                case 3:
                    Helpers.throwOnFailure(result);
                    SessionHandler handler = (SessionHandler) this.target;
                    // refresh(true) runs only while the handler is active; otherwise the branch
                    // just returns Unit.
                    if (handler.active) {
                        handler.refresh(true);
                    }
                    return Unit.INSTANCE;
                case 4:
                    Helpers.throwOnFailure(result);
                    ((CounterHolder) this.target).counter.incrementAndGet();
                    return Unit.INSTANCE;
                case 5:
                    Helpers.throwOnFailure(result);
                    LazyLoader loader = (LazyLoader) this.target;
                    // The source's result for loader.options is stored in loader.result and that
                    // same object is also returned.
                    return loader.result = loader.source.invoke(loader.options);
                case 6:
                    Helpers.throwOnFailure(result);
                    Player player = (Player) this.target;
                    long duration = player.getDuration();
                    long position = player.getCurrentPosition();
                    // remaining time in seconds, -1 when the duration is unknown
                    if (duration > 0) {
                        // Integer division truncates: a duration of 180000 ms at position 45500 ms
                        // gives 134500 / 1000 = 134 seconds.
                        long remaining = (duration - position) / 1000;
                        // A position past the duration gives a negative remainder, which is
                        // ignored, so the result stays 0 instead of going negative.
                        if (remaining >= 0) {
                            value = remaining;
                        }
                    } else {
                        value = -1L;
                    }
                    return new Long(value);
                case 7:
                    PlaylistDownloadWorker playlistDownloadWorker = (PlaylistDownloadWorker) this.target;
                    Helpers.throwOnFailure(result);
                    // Looks up this worker's stored status by its id in WorkManagerCore's
                    // database, on the task executor's serial executor, then waits in future.get()
                    // until the lookup ends.
                    try {
                        Context playlistContext = playlistDownloadWorker.getApplicationContext();
                        WorkManagerCore playlistWorkManager = WorkManagerCore.getInstance(playlistContext);
                        UUID playlistWorkId = playlistDownloadWorker.getId();
                        WorkDatabase playlistDatabase = playlistWorkManager.workDatabase;
                        TaskExecutorImpl playlistExecutor = playlistWorkManager.taskExecutor;
                        WorkInfoQuery playlistQuery = new WorkInfoQuery(playlistWorkId, (byte) 15);
                        SerialExecutor playlistSerialExecutor = playlistExecutor.serialExecutor;
                        DatabaseQuery playlistDatabaseQuery = new DatabaseQuery(playlistQuery, playlistDatabase, (byte) 23);
                        WorkStatus playlistStatus = (WorkStatus) FutureUtils.launchFuture(new ExecutorFutureTask(playlistSerialExecutor, "loadStatusFuture", playlistDatabaseQuery, (byte) 2)).future.get();
                        // Only a status whose state is CANCELLED gives true; a missing status
                        // gives false.
                        cancelled = (playlistStatus != null ? playlistStatus.state : null) == WorkInfo.State.CANCELLED;
                    } catch (Exception e) {
                        // Any failure during the lookup or the wait counts as not cancelled.
                        cancelled = false;
                    }
                    return Boolean.valueOf(cancelled);
                case 8:
                    Helpers.throwOnFailure(result);
                    PlaylistWithSongs request = (PlaylistWithSongs) this.target;
                    List items = request.getSongs();
                    // Shuffling a mutable copy leaves request.songs in its original order. An
                    // empty list is passed on as an empty list.
                    List shuffled = CollectionsKt.toMutableList(items);
                    Collections.shuffle(shuffled);
                    // request.copy builds a new object holding the same playlist and the shuffled
                    // songs, and Pending.start receives it with 0 as its second argument.
                    Pending.start(request.copy(request.getPlaylist(), shuffled), 0);
                    return Unit.INSTANCE;
                case 9:
                    Helpers.throwOnFailure(result);
                    StateHolder holder = (StateHolder) this.target;
                    StateHolder.reset(holder);
                    return Unit.INSTANCE;
                case 10:
                    SongDownloadWorker songDownloadWorker = (SongDownloadWorker) this.target;
                    Helpers.throwOnFailure(result);
                    // Same status lookup as kind 7, keyed by the song download worker's id.
                    try {
                        Context songContext = songDownloadWorker.getApplicationContext();
                        WorkManagerCore songWorkManager = WorkManagerCore.getInstance(songContext);
                        UUID songWorkId = songDownloadWorker.getId();
                        WorkDatabase songDatabase = songWorkManager.workDatabase;
                        TaskExecutorImpl songExecutor = songWorkManager.taskExecutor;
                        WorkInfoQuery songQuery = new WorkInfoQuery(songWorkId, (byte) 15);
                        SerialExecutor songSerialExecutor = songExecutor.serialExecutor;
                        DatabaseQuery songDatabaseQuery = new DatabaseQuery(songQuery, songDatabase, (byte) 23);
                        WorkStatus songStatus = (WorkStatus) FutureUtils.launchFuture(new ExecutorFutureTask(songSerialExecutor, "loadStatusFuture", songDatabaseQuery, (byte) 2)).future.get();
                        cancelled = (songStatus != null ? songStatus.state : null) == WorkInfo.State.CANCELLED;
                    } catch (Exception e) {
                        cancelled = false;
                    }
                    return Boolean.valueOf(cancelled);
                case 11:
                    Helpers.throwOnFailure(result);
                    ((ResourceHolder) this.target).release();
                    return Unit.INSTANCE;
                case 12:
                    Helpers.throwOnFailure(result);
                    File file = (File) this.target;
                    // total size of the files below this directory
                    if (file.exists()) {
                        // walk visits the path itself and everything below it, top-down, and the
                        // filter keeps only regular files, so directories add nothing; a plain
                        // file as target yields just its own length.
                        Sequence sequence = SequencesKt.filter(FilesKt.walk(file, FileWalkDirection.TOP_DOWN), File::isFile);
                        Iterator fileIterator = sequence.iterator();
                        while (fileIterator.hasNext()) {
                            // Lengths add up into value: files of 100 and 250 bytes give 350. A
                            // missing path skips the walk and returns 0.
                            value += ((File) fileIterator.next()).length();
                        }
                    }
                    return new Long(value);
                case 13:
                    Helpers.throwOnFailure(result);
                    ObserverOwner owner = (ObserverOwner) this.target;
                    LifecycleBinding binding = owner.observer;
                    // binding is null when no observer is attached; owner.observer is cleared in
                    // either case.
                    if (binding != null) {
                        Lifecycle lifecycle = binding.lifecycle;
                        // The binding's job is cancelled, with a null cause, before any observer
                        // is removed.
                        binding.job.cancel(null);
                        LifecycleObserver callback = binding.callback;
                        // The separate callback is removed only when both it and the lifecycle
                        // exist; the binding itself is then removed as an observer as well.
                        if (callback != null && lifecycle != null) {
                            lifecycle.removeObserver(callback);
                        }
                        if (lifecycle != null) {
                            lifecycle.removeObserver(binding);
                        }
                    }
                    owner.observer = null;
                    return Unit.INSTANCE;
                default:
                    // Resolves a playable audio URL for the song: it builds the watch URL, fetches
                    // player data through Android client requests, then picks the best stream.
                    // current is always SECONDARY here and is compared with PRIMARY to decide on
                    // notifyState(1).
                    ValueTag current = Strategy.SECONDARY;
                    Helpers.throwOnFailure(result);
                    Song song = (Song) this.target;
                    StreamService service = Services.YOUTUBE;
                    String url = "https://www.youtube.com/watch?v=" + song.getYoutubeId();
                    StreamLinkFactory linkFactory = LinkHandlers.streamLinkFactory;
                    if (!UrlUtils.isNullOrEmpty(url)) {
                        String cleanUrl = UrlUtils.normalize(url);
                        String baseUrl;
                        try {
                            URL parsed = UrlUtils.toUrl(cleanUrl);
                            baseUrl = parsed.getProtocol() + "://" + parsed.getAuthority();
                        } catch (MalformedURLException e) {
                            String message = e.getMessage();
                            // Only an unknown-protocol error is tolerated; any other malformed URL
                            // becomes a ParsingError that names the cleaned URL.
                            if (!message.startsWith("unknown protocol: ")) {
                                String malformedMessage = Strings.concat("Malformed url: ", cleanUrl);
                                throw new ParsingError(malformedMessage, e);
                            }
                            // 18 is the length of the prefix "unknown protocol: ", so the base URL
                            // becomes the rest of the message after it.
                            baseUrl = message.substring(18);
                        }
                        LinkHandlerInfo linkHandler = linkFactory.fromUrl(cleanUrl, baseUrl);
                        StreamExtractor extractor = new StreamExtractor(service, linkHandler);
                        ValueTag primary = Strategy.PRIMARY;
                        if (current != primary) {
                            Schedule.notifyState(1);
                        }
                        // The fetch block runs only when pageFetched is not already set, and it
                        // ends by setting it, which the check further down relies on.
                        if (extractor.pageFetched) {
                            if (current != primary) {
                                Schedule.notifyState(1);
                            }
                        } else {
                            String videoId = extractor.linkHandler.id;
                            LocaleSettings settings = extractor.localeSettings;
                            LocalizationInfo localization = LocalizationInfo.DEFAULT;
                            LocalizationInfo preferred = ExtractorSettings.preferredLocalization;
                            // A null preferred localization falls back to DEFAULT.
                            if (preferred == null) {
                                preferred = localization;
                            }
                            // use the preferred localization, else a supported one of the same language
                            if (!settings.supportedLocalizations().contains(preferred)) {
                                Iterator it = settings.supportedLocalizations().iterator();
                                while (it.hasNext()) {
                                    LocalizationInfo candidate = (LocalizationInfo) it.next();
                                    // Matching is by language only and the first match wins; with
                                    // no match, localization stays DEFAULT.
                                    if (candidate.language.equals(preferred.language)) {
                                        localization = candidate;
                                        break;
                                    }
                                }
                            } else {
                                localization = preferred;
                            }
                            CountryInfo country = CountryInfo.DEFAULT;
                            CountryInfo preferredCountry = ExtractorSettings.preferredCountry;
                            if (preferredCountry == null) {
                                preferredCountry = country;
                            }
                            // Countries get no language-style fallback: an unsupported preferred
                            // country leaves DEFAULT.
                            if (settings.supportedCountries().contains(preferredCountry)) {
                                country = preferredCountry;
                            }
                            Random random = YoutubeHelper.RANDOM;
                            // The 16-character random androidCpn is kept on the extractor; it goes
                            // into the player request here and is later paired with the Android
                            // streaming data.
                            String androidCpn = extractor.androidCpn = Helpers.randomString(16, random);
                            ClientIdentity identity = new ClientIdentity("ANDROID", "21.03.36");
                            DeviceInfo device = new DeviceInfo("MOBILE", (String) null, (String) null, "Android", "16", 36);
                            ClientInfo client = new ClientInfo(identity, device);
                            Map headers = AndroidRequests.androidHeaders("com.google.android.youtube/21.03.36 (Linux; U; Android 15; " + localization.localizationCode() + ") gzip");
                            // visitorData is set on identity before prepareJsonBuilder receives
                            // client, so it is already in place when the request body is built.
                            identity.visitorData = YoutubeHelper.visitorData(client, localization, country, headers, "https://youtubei.googleapis.com/youtubei/v1/");
                            JsonBuilder builder = YoutubeHelper.prepareJsonBuilder(localization, country, client);
                            // playerRequest is opened, filled by addPlayerRequest and closed by
                            // end; disablePlayerResponse is put only after that end.
                            builder.object("playerRequest");
                            AndroidRequests.addPlayerRequest(builder, videoId, androidCpn);
                            builder.end();
                            builder.put("disablePlayerResponse", false);
                            byte[] bytes = JsonWriterUtil.write((JsonMap) builder.root).getBytes(StandardCharsets.UTF_8);
                            // Each reel request carries a fresh 12-character random t parameter
                            // and asks only for the playerResponse field.
                            String reelUrl = Strings.join("https://youtubei.googleapis.com/youtubei/v1/reel/reel_item_watch?prettyPrint=false&t=",
                                    Helpers.randomString(12, random), "&id=", videoId, "&$fields=playerResponse");
                            // The parsed playerResponse is kept on the extractor, and its
                            // playabilityStatus decides whether extraction may go on.
                            JsonMap playabilityStatus = (extractor.playerResponse = JsonParsing.parseObject(YoutubeHelper.validResponseBody(ExtractorSettings.downloader.post(reelUrl, headers, bytes, localization))).getObject("playerResponse"))
                                    .getObject("playabilityStatus");
                            String status = playabilityStatus.getString("status", null);
                            // A missing status, or "ok" in any letter case, passes; every other
                            // status ends in an exception on all paths below.
                            if (status != null && !status.equalsIgnoreCase("ok")) {
                                String reason = playabilityStatus.getString("reason", null);
                                if (reason != null) {
                                    // Checks run in order and the first match wins: status
                                    // LOGIN_REQUIRED with reason "Sign in to confirm you're not a
                                    // bot" gives the bot ContentError, but a reason that also
                                    // contains "private" gives the private message first.
                                    if (status.equalsIgnoreCase("login_required")) {
                                        if (reason.contains("inappropriate for some users")) {
                                            throw new ContentUnavailableException("This age-restricted video cannot be watched anonymously");
                                        }
                                        if (reason.contains("private")) {
                                            throw new ContentUnavailableException("This video is private");
                                        }
                                        if (reason.contains("a bot")) {
                                            String botMessage = Strings.join("YouTube probably temporarily blocked anonymous watch access with this IP , got error ",
                                                    status, ": \"", reason, "\"");
                                            throw new ContentError(botMessage);
                                        }
                                    }
                                    // For unplayable or error statuses, premium, payment,
                                    // membership and country reasons map to fixed messages, while
                                    // closed or terminated reasons keep the raw reason text.
                                    if (status.equalsIgnoreCase("unplayable") || status.equalsIgnoreCase("error")) {
                                        if (reason.contains("Music Premium")) {
                                            throw new ContentUnavailableException("This video is a YouTube Music Premium video");
                                        }
                                        if (reason.contains("payment")) {
                                            throw new ContentUnavailableException("This video is a paid video");
                                        }
                                        if (reason.contains("members")) {
                                            throw new ContentUnavailableException("This video is only available for members of the channel of this video");
                                        }
                                        if (reason.contains("country")) {
                                            throw new ContentUnavailableException("This video is not available in client's country.");
                                        }
                                        if (reason.contains("closed") || reason.contains("terminated")) {
                                            throw new ContentUnavailableException(reason);
                                        }
                                    }
                                }
                                // Anything unmatched, including a null reason, becomes a generic
                                // ContentError quoting status and reason.
                                String errorMessage = Strings.join("Got error ", status, ": \"", reason, "\"");
                                throw new ContentError(errorMessage);
                            }
                            // The Android player response must also pass isInvalidResponse for
                            // this video id, checked after the playability status.
                            if (StreamExtractor.isInvalidResponse(extractor.playerResponse, videoId)) {
                                throw new ExtractionError("ANDROID player response is not valid");
                            }
                            extractor.streamingData = extractor.playerResponse.getObject("streamingData");
                            extractor.captions = extractor.playerResponse.getObject("captions").getObject("playerCaptionsTracklistRenderer");
                            // streamType is chosen in order: liveStreamability in the playability
                            // status gives 4, else a true isPostLiveDvr gives 6, else 2.
                            if (extractor.playerResponse.getObject("playabilityStatus").containsKey("liveStreamability")) {
                                extractor.streamType = 4;
                            } else if (extractor.playerResponse.getObject("videoDetails").getBoolean("isPostLiveDvr")) {
                                extractor.streamType = 6;
                            } else {
                                extractor.streamType = 2;
                            }
                            try {
                                // alternateCpn is assigned before the fetch starts, so it is set
                                // even when the fetch throws; any failure here is swallowed and
                                // alternateStreamingData keeps its earlier value.
                                JsonMap alternate = AndroidRequests.fetchAlternatePlayer(country, localization, videoId, extractor.alternateCpn = Helpers.randomString(16, random));
                                if (!StreamExtractor.isInvalidResponse(alternate, videoId)) {
                                    extractor.alternateStreamingData = alternate.getObject("streamingData");
                                    HashMap captions = extractor.captions;
                                    // Alternate captions are taken only when the Android response
                                    // gave none or an empty set.
                                    if (captions == null || captions.isEmpty()) {
                                        extractor.captions = alternate.getObject("captions").getObject("playerCaptionsTracklistRenderer");
                                    }
                                }
                            } catch (Exception e) {
                            }
                            // Failures of the web player request are caught, so they never stop
                            // extraction.
                            try {
                                JsonMap webPlayer = AndroidRequests.fetchWebPlayer(localization, country, videoId);
                                if (!StreamExtractor.isInvalidResponse(webPlayer, videoId)) {
                                    webPlayer.getObject("microformat").getObject("playerMicroformatRenderer");
                                    JsonMap thumbnail = webPlayer.getObject("videoDetails").getObject("thumbnail");
                                    if (thumbnail.containsKey("thumbnails")) {
                                        thumbnail.getArray("thumbnails");
                                    } else {
                                        extractor.playerResponse.getObject("videoDetails").getObject("thumbnail").getArray("thumbnails");
                                    }
                                }
                            } catch (Exception e) {
                                extractor.playerResponse.getObject("videoDetails").getObject("thumbnail").getArray("thumbnails");
                            }
                            JsonMap nextBody = new JsonMap();
                            JsonBuilder nextBuilder = new JsonBuilder((byte) 21);
                            Stack stack = new Stack<>();
                            nextBuilder.stack = stack;
                            nextBuilder.root = nextBody;
                            // The root map must be on the stack before object("context") so the
                            // nested context, client, request and user objects are built inside
                            // it.
                            stack.push(nextBody);
                            nextBuilder.object("context");
                            nextBuilder.object("client");
                            nextBuilder.set(localization.languageCode(), "hl");
                            nextBuilder.set(country.countryCode, "gl");
                            nextBuilder.set("WEB", "clientName");
                            nextBuilder.set(YoutubeHelper.clientVersion(), "clientVersion");
                            nextBuilder.set("https://www.youtube.com", "originalUrl");
                            nextBuilder.set("DESKTOP", "platform");
                            nextBuilder.set(0, "utcOffsetMinutes");
                            nextBuilder.end();
                            nextBuilder.object("request");
                            JsonList flags = new JsonList();
                            nextBuilder.set(flags, "internalExperimentFlags");
                            // The empty flags list is pushed and then popped by the next end,
                            // leaving request as the current object for useSsl.
                            stack.push(flags);
                            nextBuilder.end();
                            nextBuilder.put("useSsl", true);
                            nextBuilder.end();
                            nextBuilder.object("user");
                            nextBuilder.put("lockedSafetyMode", false);
                            nextBuilder.end();
                            // This end closes context, so videoId, contentCheckOk and racyCheckOk
                            // are written at the root.
                            nextBuilder.end();
                            nextBuilder.set(videoId, "videoId");
                            nextBuilder.put("contentCheckOk", true);
                            nextBuilder.put("racyCheckOk", true);
                            byte[] nextBytes = JsonWriterUtil.write(nextBody).getBytes(StandardCharsets.UTF_8);
                            HashMap webHeaders = YoutubeHelper.webHeaders();
                            // The response is parsed but not kept; pageFetched is set only after
                            // this succeeds, so a failed request leaves it unset and the exception
                            // propagates.
                            JsonParsing.parseObject(YoutubeHelper.validResponseBody(ExtractorSettings.downloader.post("https://www.youtube.com/youtubei/v1/next?prettyPrint=false", webHeaders,
                                    nextBytes, localization)));
                            extractor.pageFetched = true;
                        }
                        if (extractor.pageFetched) {
                            StreamMapper mapper = new StreamMapper(extractor, (byte) 1);
                            ArrayList streams;
                            try {
                                String videoId = extractor.linkHandler.id;
                                streams = new ArrayList<>();
                                // Three sources are flattened in order: the Android data with
                                // androidCpn, the alternate data with alternateCpn, and a pair
                                // holding no data.
                                ValuePair[] sources = new ValuePair[3];
                                JsonMap streamingData = extractor.streamingData;
                                String androidCpn = extractor.androidCpn;
                                ValuePair androidCpnPair = new ValuePair(androidCpn, null);
                                sources[0] = new ValuePair(streamingData, androidCpnPair);
                                JsonMap alternateStreamingData = extractor.alternateStreamingData;
                                String alternateCpn = extractor.alternateCpn;
                                ValuePair alternateCpnPair = new ValuePair(alternateCpn, null);
                                sources[1] = new ValuePair(alternateStreamingData, alternateCpnPair);
                                ValuePair emptyPair = new ValuePair(null, null);
                                sources[2] = new ValuePair(null, emptyPair);
                                // forEachOrdered keeps source order in streams, which decides ties
                                // in the bitrate choice below.
                                Stream.of(sources).flatMap(new StreamFlattener(extractor, videoId, (byte) 1)).map(mapper)
                                        .forEachOrdered(new KindDispatchConsumer(streams, (byte) 2));
                            } catch (Exception e) {
                                // Any failure while flattening, mapping or collecting is wrapped
                                // here, with the original exception as cause.
                                throw new ParsingError("Could not get audio streams", e);
                            }
                            ArrayList playable = new ArrayList<>();
                            for (Object stream : streams) {
                                String content = ((Segment) stream).content;
                                // Streams with blank content are dropped before choosing.
                                if (!StringUtils.isBlank(content)) {
                                    playable.add(stream);
                                }
                            }
                            // pick the playable stream with the highest bitrate
                            Iterator iterator = playable.iterator();
                            Object best;
                            if (!iterator.hasNext()) {
                                best = null;
                            } else {
                                best = iterator.next();
                                if (iterator.hasNext()) {
                                    // Only a strictly higher bitrate replaces the current best, so
                                    // ties keep the earlier stream: bitrates 128, 160, 160 pick
                                    // the first 160.
                                    int bestBitrate = ((Segment) best).bitrate;
                                    do {
                                        Object candidate = iterator.next();
                                        int bitrate = ((Segment) candidate).bitrate;
                                        if (bestBitrate < bitrate) {
                                            best = candidate;
                                            bestBitrate = bitrate;
                                        }
                                    } while (iterator.hasNext());
                                }
                            }
                            Segment bestStream = (Segment) best;
                            if (bestStream != null) {
                                // Returns the chosen stream's content string; with no playable
                                // stream the failure call below is reached.
                                return bestStream.content;
                            }
                            // Errors.fail is called here and for the page and URL failures; null
                            // is returned only if such a call returns normally.
                            Errors.fail("No valid audio streams found");
                        } else {
                            Errors.fail("Page is not fetched. Make sure you call fetchPage()");
                        }
                    } else {
                        Errors.failArgument("The url is null or empty");
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so callers see the same exception type
            // rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
