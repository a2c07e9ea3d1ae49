/*
 * Runs one of many small coroutine bodies, chosen by a byte state index, each acting on two
 * captured arguments. The bodies cover lookups over HTTP, preference writes, playback queue
 * updates, coroutine launches and a toast. A caller invokes the runner with a receiver and a
 * continuation; invoke calls create to build a fresh runner with the same state index, then runs
 * that copy's invokeSuspend. For some states create stores the receiver (a scope, a preference map
 * or a candidate) as the copy's first argument; for the rest it reuses this runner's first
 * argument. Each body calls throwOnFailure on the resumed result, and any throwable leaves
 * unchanged through rethrow$.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.Player;

import ca.pritanex.umihi.music.audio.PlaybackService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.serialization.DeserializationStrategy;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import sun.misc.Unsafe;

/**
 * A two-argument coroutine lambda whose behaviour is fixed at construction by stateIndex; the two
 * argument fields carry the values that branch works on.
 */
public final class ContinuationRunner extends CoroutineLambda implements Function2 {
   /**
    * Selects the branch in invoke, create and invokeSuspend; create copies it unchanged into every
    * new runner, so a runner never changes branch.
    */
   public final byte stateIndex;
   /**
    * Not final because create assigns the incoming receiver here after construction for the
    * receiver-taking states; for example, state 2 stores the CoroutineScope it was started in.
    */
   public Object firstArg;
   /**
    * Passed through create unchanged; its type depends on stateIndex, for example a Song for state
    * 0 and a TrackQuery for state 1.
    */
   public final Object secondArg;

   /**
    * Used by states that capture both values up front; create ignores the receiver for these
    * states.
    */
   public ContinuationRunner(Object firstArg, Object secondArg, Continuation continuation, byte stateIndex) {
      super(2, continuation);
      this.stateIndex = stateIndex;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   /**
    * Used by states whose first argument is the receiver supplied later; firstArg stays null until
    * create sets it.
    */
   public ContinuationRunner(Object secondArg, Continuation continuation, byte stateIndex) {
      super(2, continuation);
      this.stateIndex = stateIndex;
      this.secondArg = secondArg;
   }

   /**
    * Builds a fresh runner through create and starts it with Unit as the resumed result. States 1,
    * 2, 3, 8, 10, 19 and 22 return whatever the body produces, such as a lookup result, a Boolean
    * or a Job. States 4 and 5 and all other indices discard that value and return Unit.
    */
   @Override
   public final Object invoke(Object receiver, Object continuation) {
      Unit unit = Unit.INSTANCE;
      switch (this.stateIndex) {
         case 1:
         case 2:
         case 8:
         case 10:
         case 19:
         case 22: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((ContinuationRunner)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 3: {
            Candidate candidate = (Candidate)receiver;
            return ((ContinuationRunner)this.create((Continuation)continuation, candidate)).invokeSuspend(unit);
         }
         case 4:
         case 5: {
            MutablePreferences preferences = (MutablePreferences)receiver;
            ((ContinuationRunner)this.create((Continuation)continuation, preferences)).invokeSuspend(unit);
            return unit;
         }
         default: {
            CoroutineScope scope = (CoroutineScope)receiver;
            ((ContinuationRunner)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   /**
    * Copies this runner into a new one bound to the given continuation. For example, state 4
    * called with a preference map m yields a runner whose firstArg is m and whose secondArg is
    * this runner's StoredValue.
    */
   @Override
   public final Continuation create(Continuation continuation, Object receiver) {
      Object second = this.secondArg;
      switch (this.stateIndex) {
         case 0:
            return new ContinuationRunner((DownloadViewModel)this.firstArg, (Song)second, continuation, (byte)0);
         case 1:
            return new ContinuationRunner((TrackLookup)this.firstArg, (TrackQuery)second, continuation, (byte)1);
         case 2: {
            ContinuationRunner runner = new ContinuationRunner((JobHolder)second, continuation, (byte)2);
            runner.firstArg = receiver;
            return runner;
         }
         case 3: {
            ContinuationRunner runner = new ContinuationRunner((RangeCandidate)second, continuation, (byte)3);
            runner.firstArg = receiver;
            return runner;
         }
         case 4: {
            ContinuationRunner runner = new ContinuationRunner((StoredValue)second, continuation, (byte)4);
            runner.firstArg = receiver;
            return runner;
         }
         case 5: {
            ContinuationRunner runner = new ContinuationRunner((String)second, continuation, (byte)5);
            runner.firstArg = receiver;
            return runner;
         }
         case 6: {
            ContinuationRunner runner = new ContinuationRunner((PlaylistSource)second, continuation, (byte)6);
            runner.firstArg = receiver;
            return runner;
         }
         case 7: {
            ContinuationRunner runner = new ContinuationRunner((DownloadTask)second, continuation, (byte)7);
            runner.firstArg = receiver;
            return runner;
         }
         case 8: {
            ContinuationRunner runner = new ContinuationRunner((Awaiter)second, continuation, (byte)8);
            runner.firstArg = receiver;
            return runner;
         }
         case 9: {
            ContinuationRunner runner = new ContinuationRunner((LifecycleScope)second, continuation, (byte)9);
            runner.firstArg = receiver;
            return runner;
         }
         case 10:
            return new ContinuationRunner((LyricsApi)this.firstArg, (TrackQuery)second, continuation, (byte)10);
         case 11:
            return new ContinuationRunner((ArrayList)this.firstArg, (Selection)second, continuation, (byte)11);
         case 12:
            return new ContinuationRunner((IndexSelection)this.firstArg, (PlaybackService)second, continuation, (byte)12);
         case 13:
            return new ContinuationRunner((VolumeSlider)this.firstArg, (MutableState)second, continuation, (byte)13);
         case 14:
            return new ContinuationRunner((String)this.firstArg, (Update)second, continuation, (byte)14);
         case 15:
            return new ContinuationRunner((PlaylistEditState)this.firstArg, (Persistence)second, continuation, (byte)15);
         case 16:
            return new ContinuationRunner((Playlist)this.firstArg, (Song)second, continuation, (byte)16);
         case 17: {
            ContinuationRunner runner = new ContinuationRunner((Sink)second, continuation, (byte)17);
            runner.firstArg = receiver;
            return runner;
         }
         case 18:
            return new ContinuationRunner((Presenter)this.firstArg, (Lifecycle.State)second, continuation, (byte)18);
         case 19: {
            ContinuationRunner runner = new ContinuationRunner((Function2)second, continuation, (byte)19);
            runner.firstArg = receiver;
            return runner;
         }
         case 20:
            return new ContinuationRunner((SheetState)this.firstArg, (Callback)second, continuation, (byte)20);
         case 21:
            return new ContinuationRunner((UrlPlayer)this.firstArg, (Media)second, continuation, (byte)21);
         case 22: {
            ContinuationRunner runner = new ContinuationRunner((MutableFlag)second, continuation, (byte)22);
            runner.firstArg = receiver;
            return runner;
         }
         default:
            // Every index not listed above, including 23, produces a state-23 runner, which the
            // default branch of invokeSuspend shows as a toast.
            return new ContinuationRunner((Context)this.firstArg, (String)second, continuation, (byte)23);
      }
   }

   /**
    * Runs the body for stateIndex; each body returns its value directly from this one call.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte state = this.stateIndex;
         // Result returned by states 2 and 3 unless a branch clears it.
         boolean flag = true;
         // Queue position state 16 uses when no song is given.
         int defaultIndex = 0;
         // Stays null unless a branch sets it; states 1, 10 and 11 return it when they produce
         // nothing else.
         Object output = null;
         switch (state) {
            case 0: {
               ResultKt.throwOnFailure(result);
               DownloadViewModel downloader = (DownloadViewModel)this.firstArg;
               String youtubeId = ((Song)this.secondArg).getYoutubeId();
               // Stores the id on the view model, then launches the subtask in the view model's
               // scope with the same id.
               downloader.selectedId = youtubeId;
               CoroutineBuilders.launch(ViewModelKt.getViewModelScope(downloader), null, null, new SubtaskRunner(downloader, youtubeId, null, (byte)0), 3);
               return Unit.INSTANCE;
            }
            case 1: {
               ResultKt.throwOnFailure(result);
               TrackLookup lookup = (TrackLookup)this.firstArg;
               TrackQuery query = (TrackQuery)this.secondArg;
               String value;
               fetch: {
                  Throwable error;
                  failure: {
                     Response response;
                     try {
                        Request.Builder builder = new Request.Builder();
                        // Identifies the client on each request; state 10 sends the same header.
                        builder.header("User-Agent", "umihi-music v1.16.2 (https://github.com/example-dev/umihi-music)");
                        builder.url(TrackLookup.buildUrl(query));
                        Request request = builder.build();
                        OkHttpClient client = NetworkRequests.getHttpClient();
                        // execute blocks the calling thread until the response arrives; any
                        // Exception here jumps to the logging block below.
                        response = client.newCall(request).execute();
                     } catch (Exception e) {
                        error = e;
                        break failure;
                     }

                     try {
                        // A 401 or any non-2xx status yields null instead of an error.
                        if (response.code() != 401 && response.isSuccessful()) {
                           String body = response.body().string();
                           value = ((JsonPayload)lookup.json.decodeFromString((DeserializationStrategy)JsonPayload.Companion.serializer(), body)).value;
                           // A missing or blank payload value counts as no result.
                           if (value == null || StringsKt.isBlank(value)) {
                              value = null;
                           }
                        } else {
                           value = null;
                        }
                     } catch (Throwable thrown) {
                        // If reading or decoding the body fails, the response is closed with the
                        // original throwable attached; an Exception from this path is logged like
                        // a request failure.
                        try {
                           throw thrown;
                        } catch (Throwable rethrown) {
                           try {
                              CloseableKt.closeFinally(response, thrown);
                              throw rethrown;
                           } catch (Exception e) {
                              error = e;
                              break failure;
                           }
                        }
                     }

                     try {
                        // Normal path: close the response and skip the logging block.
                        response.close();
                        break fetch;
                     } catch (Exception e) {
                        error = e;
                     }
                  }

                  // Every Exception from the request, the decode or the close is logged under the
                  // UmihiPrint tag, and the value becomes null.
                  Log.e("UmihiPrint", String.valueOf(error.getMessage()), (Throwable)null);
                  synchronized (LogLock.lock) {
                     value = null;
                  }
               }

               if (value != null) {
                  Regex parser = TrackLookup.parser;
                  if (value.length() < 0) {
                     throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + value.length());
                  }

                  // Walks the parser's matches over the value, keeps those the lookup's Collector
                  // accepts, and maps each kept match to a list element.
                  ParserStep step = new ParserStep(parser, value, (byte)20);
                  MatchNext defaultParser = MatchNext.DEFAULT;
                  FilterSequence filtered = Sequences.filter(new MapSequence(step, defaultParser, (byte)2), new Collector(lookup));
                  Mapper mapper = new Mapper((byte)7);
                  List list = SequencesKt.toList(new MapSequence(filtered, mapper, (byte)3));
                  // An empty match list gives null rather than an empty SearchResult.
                  if (!list.isEmpty()) {
                     output = new SearchResult(list);
                  }
               }

               return output;
            }
            case 2: {
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope)this.firstArg;
               JobHolder holder = (JobHolder)this.secondArg;
               AtomicReference jobRef = holder.currentJob;
               // Taking and clearing the old job in one atomic step hands it to exactly one new
               // subtask, which receives it together with the holder.
               Job previous = (Job)jobRef.getAndSet(null);
               Job job = CoroutineBuilders.launch(scope, null, null, new SubtaskRunner(previous, holder, null, (byte)4), 3);
               // Publish the new job only if no other job has been set meanwhile
               while (!jobRef.compareAndSet(null, job)) {
                  // A failed compareAndSet on an empty slot just retries; a filled slot means
                  // another caller published first, so this call returns false while its own job
                  // keeps running.
                  if (jobRef.get() != null) {
                     flag = false;
                     break;
                  }
               }

               // True when this call's job was the one published.
               return flag;
            }
            case 3: {
               Candidate candidate = (Candidate)this.firstArg;
               ResultKt.throwOnFailure(result);
               // True only for a RangeCandidate whose order is at most the captured one's; for
               // example, orders 3 vs 5 give true, 6 vs 5 give false, and any other candidate type
               // gives false.
               return !(candidate instanceof RangeCandidate) || ((RangeCandidate)candidate).order > ((RangeCandidate)this.secondArg).order ? false : flag;
            }
            case 4: {
               MutablePreferences preferences = (MutablePreferences)this.firstArg;
               ResultKt.throwOnFailure(result);
               // Stores the StoredValue's string under storedValueKey in the receiver map,
               // replacing any earlier value.
               Preferences.Key key = Keys.storedValueKey;
               String value = ((StoredValue)this.secondArg).value;
               preferences.set(key, value);
               return Unit.INSTANCE;
            }
            case 5: {
               MutablePreferences preferences = (MutablePreferences)this.firstArg;
               ResultKt.throwOnFailure(result);
               // Stores the captured string under textKey in the receiver map, replacing any
               // earlier value.
               Preferences.Key key = Keys.textKey;
               String value = (String)this.secondArg;
               preferences.set(key, value);
               return Unit.INSTANCE;
            }
            case 6: {
               CoroutineScope scope = (CoroutineScope)this.firstArg;
               ResultKt.throwOnFailure(result);
               // A fresh empty list goes to the task, so each run starts with no collected items.
               ArrayList list = new ArrayList<>();
               CoroutineBuilders.launch(scope, null, null, new PlaylistSourceTask((PlaylistSource)this.secondArg, list, null, (byte)16), 3);
               return Unit.INSTANCE;
            }
            case 7: {
               CoroutineScope scope = (CoroutineScope)this.firstArg;
               ResultKt.throwOnFailure(result);
               DownloadTask task = (DownloadTask)this.secondArg;
               // The three tasks on the same DownloadTask run concurrently in the receiver scope;
               // this body returns without waiting for them.
               CoroutineBuilders.launch(scope, null, null, new TaskRunner(task, null, (byte)0), 3);
               CoroutineBuilders.launch(scope, null, null, new TaskRunner(task, null, (byte)1), 3);
               CoroutineBuilders.launch(scope, null, null, new TaskRunner(task, null, (byte)2), 3);
               return Unit.INSTANCE;
            }
            case 8: {
               CoroutineScope scope = (CoroutineScope)this.firstArg;
               ResultKt.throwOnFailure(result);
               CoroutineContext context = scope.getCoroutineContext();
               Awaiter awaiter = (Awaiter)this.secondArg;
               try {
                  BlockingWaiter waiter = new BlockingWaiter();
                  // The waiter is registered on the scope's job, so that job's completion or
                  // cancellation changes the waiter's state.
                  waiter.handle = JobKt.getJob(context).invokeOnCompletion(true, true, waiter);
                  while (true) {
                     Unsafe unsafe = UnsafeHolder.UNSAFE;
                     long offset = BlockingWaiter.STATE_OFFSET;
                     // States 0, 2 and 3 go on to read the result; any other state goes to
                     // failOnState.
                     int waiterState = unsafe.getIntVolatile(waiter, offset);
                     if (waiterState != 0) {
                        if (waiterState != 2 && waiterState != 3) {
                           BlockingWaiter.failOnState(waiterState);
                           throw null;
                        }
                     } else if (!unsafe.compareAndSwapInt(waiter, offset, waiterState, 0)) {
                        continue;
                     }

                     try {
                        // Returns the awaiter's stored value or throws its stored failure; the
                        // completion handle is released in either case.
                        return ResultBox.getOrThrow(awaiter.result);
                     } finally {
                        waiter.release();
                     }
                  }
               } catch (InterruptedException e) {
                  // An interrupt while blocked is reported as cancellation, with the
                  // InterruptedException as its cause.
                  throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
               }
            }
            case 9: {
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope)this.firstArg;
               LifecycleScope observer = (LifecycleScope)this.secondArg;
               Lifecycle lifecycle = observer.lifecycle;
               // Lifecycle states put DESTROYED below INITIALIZED, so only a destroyed lifecycle
               // cancels the scope; any other lifecycle gets the observer.
               if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                  lifecycle.addObserver(observer);
               } else {
                  JobKt.cancel(scope.getCoroutineContext(), null);
               }

               return Unit.INSTANCE;
            }
            case 10: {
               ResultKt.throwOnFailure(result);
               LyricsApi api = (LyricsApi)this.firstArg;
               TrackQuery query = (TrackQuery)this.secondArg;
               Throwable error;
               failure: {
                  Response response;
                  try {
                     Request.Builder builder = new Request.Builder();
                     builder.header("User-Agent", "umihi-music v1.16.2 (https://github.com/example-dev/umihi-music)");
                     HttpUrl.Builder urlBuilder = LyricsApi.urlBuilder.newBuilder();
                     // Track, artist and duration go into the URL as query parameters, and the
                     // builder encodes them.
                     urlBuilder.addQueryParameter("track_name", query.trackName);
                     urlBuilder.addQueryParameter("artist_name", query.artistName);
                     // The duration is sent in whole seconds, truncated: 215999 ms becomes 215.
                     urlBuilder.addQueryParameter("duration", String.valueOf(query.durationMs / 1000L));
                     builder.url(urlBuilder.build());
                     Request request = builder.build();
                     OkHttpClient client = NetworkRequests.getHttpClient();
                     response = client.newCall(request).execute();
                  } catch (Exception e) {
                     error = e;
                     break failure;
                  }

                  SearchResult found;
                  try {
                     // A 404 or any non-2xx status means no result and yields null.
                     if (response.code() != 404 && response.isSuccessful()) {
                        String body = response.body().string();
                        found = LyricsApi.toSearchResult((LyricsResponse)api.json.decodeFromString((DeserializationStrategy)LyricsResponse.Companion.serializer(), body));
                     } else {
                        found = null;
                     }
                  } catch (Throwable thrown) {
                     try {
                        throw thrown;
                     } catch (Throwable rethrown) {
                        try {
                           // Closes the response with the failure attached; an Exception from this
                           // path is logged below.
                           CloseableKt.closeFinally(response, thrown);
                           throw rethrown;
                        } catch (Exception e) {
                           error = e;
                           break failure;
                        }
                     }
                  }

                  try {
                     // On success the response is closed and the decoded result returned, which
                     // may be null.
                     response.close();
                     return found;
                  } catch (Exception e) {
                     error = e;
                  }
               }

               // Request, decode and close exceptions are logged, and the body returns null
               // through output.
               Log.e("UmihiPrint", String.valueOf(error.getMessage()), (Throwable)null);
               synchronized (LogLock.lock) {
               }

               return output;
            }
            case 11: {
               ResultKt.throwOnFailure(result);
               ArrayList list = (ArrayList)this.firstArg;
               Selection selection = (Selection)this.secondArg;
               // An empty list returns Unit. A non-empty list goes to Flags.fail, after reading
               // the selection's first item when the list's first element is null.
               if (list.size() > 0) {
                  if (list.get(0) == null) {
                     ItemList items = selection.items;
                     new ArrayList<>(items.getSize());
                     if (items.getSize() <= 0) {
                        throw null;
                     }

                     items.get(0);
                     Flags.fail();
                  } else {
                     Flags.fail();
                  }
               } else {
                  output = Unit.INSTANCE;
               }

               return output;
            }
            case 12: {
               ResultKt.throwOnFailure(result);
               IndexSelection source = (IndexSelection)this.firstArg;
               int index = source.index;
               StateFlowImpl indexFlow = Pending.indexFlow;
               Integer boxedIndex = index;
               // Publishes the selected index to the shared indexFlow, then passes the same index
               // to the playback service.
               indexFlow.updateState(null, boxedIndex);
               ((PlaybackService)this.secondArg).updateIndex(source.index);
               return Unit.INSTANCE;
            }
            case 13: {
               ResultKt.throwOnFailure(result);
               VolumeSlider slider = (VolumeSlider)this.firstArg;
               float current = slider.sliderState.getFloatValue();
               State sliderValue = (MutableState)this.secondArg;
               // Writes only when the slider differs from the state value; for example, 0.4 vs 0.7
               // sets 0.7, and equal values leave the slider untouched.
               if (current != ((SliderValue)sliderValue.getValue()).value) {
                  slider.setValue(((SliderValue)sliderValue.getValue()).value);
               }

               return Unit.INSTANCE;
            }
            case 14: {
               Update update = (Update)this.secondArg;
               Unit unit = Unit.INSTANCE;
               ResultKt.throwOnFailure(result);
               // Applies only while enabled and while the current key still equals the key
               // captured at launch; if the key changed in between, the update does nothing.
               if (Pending.enabledState.getValue() && Intrinsics.areEqual(Pending.currentKey, (String)this.firstArg)) {
                  Pending.currentKey = update.newKey;
                  Player queue = Pending.getQueue();
                  if (queue != null) {
                     // Collects the media ids now in the queue, skipping items with no id.
                     IntRange range = RangesKt.until(0, queue.getMediaItemCount());
                     ArrayList ids = new ArrayList<>();
                     Iterator iterator = range.iterator();
                     while (true) {
                        IntIterator intIterator = (IntIterator)iterator;
                        if (!intIterator.hasNext()) {
                           break;
                        }

                        String id = queue.getMediaItemAt(intIterator.nextInt()).mediaId;
                        if (id != null) {
                           ids.add(id);
                        }
                     }

                     // Only append incoming items whose ids are not already queued
                     HashSet existingIds = CollectionsKt.toHashSet(ids);
                     List incoming = update.items;
                     ListSequence sequence = new ListSequence(incoming, (byte)0);
                     Predicate predicate = new Predicate(existingIds, (byte)21);
                     FilterSequence filtered = new FilterSequence(sequence, false, predicate);
                     Transform firstTransform = new Transform((byte)23);
                     MapSequence mapped = new MapSequence(filtered, firstTransform, (byte)0);
                     Transform secondTransform = new Transform((byte)24);
                     List added = SequencesKt.toList(new MapSequence(mapped, secondTransform, (byte)4));
                     // Example: queue ids A and B with incoming A and C appends only C, at index 2
                     // after the existing items; nothing is added when every incoming id is
                     // already queued.
                     if (!added.isEmpty()) {
                        queue.addMediaItems(queue.getMediaItemCount(), added);
                     }

                     return unit;
                  }
               }

               return unit;
            }
            case 15:
               ResultKt.throwOnFailure(result);
               // Saves only when the edit state reports a change.
               if (((PlaylistEditState)this.firstArg).changed) {
                  Persistence.save((Persistence)this.secondArg);
               }

               return Unit.INSTANCE;
            case 16: {
               ResultKt.throwOnFailure(result);
               Playlist playlist = (Playlist)this.firstArg;
               Song song = (Song)this.secondArg;
               // A null song starts the playlist at position 0; otherwise playback starts at the
               // song's position in playlist.songs.
               Pending.play(playlist, song != null ? playlist.songs.indexOf(song) : defaultIndex);
               return Unit.INSTANCE;
            }
            case 17: {
               CoroutineScope scope = (CoroutineScope)this.firstArg;
               ResultKt.throwOnFailure(result);
               // Starts the sink task in the receiver scope and returns without waiting for it.
               CoroutineBuilders.launch(scope, null, null, new SinkTask((Sink)this.secondArg, null, (byte)1), 3);
               return Unit.INSTANCE;
            }
            case 18: {
               ResultKt.throwOnFailure(result);
               Presenter presenter = (Presenter)this.firstArg;
               // Stores the new lifecycle state before refresh so that refresh sees it.
               presenter.lifecycleState = (Lifecycle.State)this.secondArg;
               presenter.refresh();
               return Unit.INSTANCE;
            }
            case 19: {
               ResultKt.throwOnFailure(result);
               // The caller's interceptor is reused both for the launched job and for the blocking
               // join below.
               Element element = ((CoroutineScope)this.firstArg).getCoroutineContext().get(ContinuationInterceptor.Key);
               ContinuationInterceptor parent = (ContinuationInterceptor)element;
               CompletableDeferred job = CompletableDeferredKt.CompletableDeferred((Job)null);
               // Starts undispatched with the dispatcher taken from the caller's context, which
               // can be null when the context has none.
               CoroutineBuilders.launch(GlobalScope.INSTANCE, parent, CoroutineStart.UNDISPATCHED, new Launcher(job, (Function2)this.secondArg, null, (byte)3));
               Object value;
               // Keep waiting while interrupted until the launched job completes
               while (!job.isCompleted()) {
                  try {
                     // The joinBlocking value is returned as soon as the join finishes; an
                     // interrupt restarts the wait while the job is still incomplete.
                     value = BlockingRunner.joinBlocking(parent, new Delay(job, null, (byte)20));
                  } catch (InterruptedException e) {
                     continue;
                  }

                  return value;
               }

               // Reached when the job is already complete, so its value is read without blocking.
               value = job.getCompleted();
               return value;
            }
            case 20:
               ResultKt.throwOnFailure(result);
               // The callback runs only when the sheet is partially expanded and a callback was
               // given.
               if (((SheetState)this.firstArg).getCurrentValue() == SheetValue.PartiallyExpanded) {
                  Callback callback = (Callback)this.secondArg;
                  if (callback != null) {
                     ((CallbackImpl)callback).run();
                  }
               }

               return Unit.INSTANCE;
            case 21:
               // Loads the media's current value, as a string, into the player.
               ResultKt.throwOnFailure(result);
               ((UrlPlayer)this.firstArg).load(((Media)this.secondArg).getCurrent().value.toString());
               return Unit.INSTANCE;
            case 22: {
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope)this.firstArg;
               MutableFlag mutableFlag = (MutableFlag)this.secondArg;
               // Both collectors start in the receiver scope; only the second one's Job is
               // returned.
               CoroutineBuilders.launch(scope, null, null, new FlagCollector(mutableFlag, null, (byte)1), 3);
               return CoroutineBuilders.launch(scope, null, null, new FlagCollector(mutableFlag, null, (byte)2), 3);
            }
            default:
               ResultKt.throwOnFailure(result);
               // Shows the captured message as a long toast in the captured context.
               Toast.makeText((Context)this.firstArg, (String)this.secondArg, Toast.LENGTH_LONG).show();
               return Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         // Rethrows without wrapping, so checked exceptions reach the caller unchanged.
         throw rethrow$(thrown);
      }
   }

   /**
    * The unchecked cast to a generic throwable type lets any Throwable be thrown without declaring
    * it; the RuntimeException return type is never produced and only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
      throw (T)exception;
   }
}
