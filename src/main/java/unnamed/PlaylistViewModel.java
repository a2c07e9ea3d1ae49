/*
 * View model for the player screen: it holds the UI state and screen events as state flows,
 * follows the shared player kept by Pending, and turns player callbacks and user actions into new
 * PlayerUiState values. The constructor starts several coroutines in viewModelScope, each a
 * StateUpdateContinuation chosen by a byte code, and the setters launch more of the same. Each
 * state update done directly here uses a compare-and-set loop that rebuilds PlayerUiState with
 * copyWith and a mask whose set bits keep the existing fields. setController moves playerListener
 * between players and resyncs, and onCleared detaches it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.Player;
import ca.pritanex.umihi.music.R;
import coil3.ImageLoader;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlaylistViewModel extends AndroidViewModel {
    /**
     * Mutable PlayerUiState; stateFlow is its read-only view.
     */
    public final StateFlowImpl state;
    public final ReadonlyStateFlow stateFlow;
    /**
     * Screen events; syncSelection pushes a new PlayerScreenEvent whenever the selected song's uid
     * changes.
     */
    public final StateFlowImpl events;
    public final ReadonlyStateFlow eventsFlow;
    public final ImageLoader imageLoader;
    public final PlayerScreenAnalytics analytics;
    /** The settings; the player screen reads whether an account is signed in from them. */
    public final SettingsRepository configState;
    /** The current song's progress (PlaybackProgress), refreshed every 150 ms while playing. */
    public final StateFlowImpl playingRangeState;
    public Player mediaController;
    /**
     * Uid of the song selected at the last syncSelection, or null when none was selected.
     */
    public String lastPlayedId;
    public final PlayerListener playerListener;

    public PlaylistViewModel(final Application application) {
        super(application);
        
        // Starts with an empty song list and a selected index of -1, so no current song is found
        // until syncSelection runs.
        this.state = StateFlows.MutableStateFlow(new PlayerUiState(CollectionsKt.emptyList(), -1, false, true, false, false, false, false, false, null, false, 1.0f, false, false, false, false, 100, false, us2.b));
        this.stateFlow = StateFlows.asStateFlow(state);
        this.events = StateFlows.MutableStateFlow(new PlayerScreenEvent());
        this.eventsFlow = StateFlows.asStateFlow(events);
        this.imageLoader = new ImageLoader.Builder(application).build();
        this.analytics = new PlayerScreenAnalytics();
        this.configState = new SettingsRepository(application);
        this.playingRangeState = StateFlows.MutableStateFlow(new PlaybackProgress(0.0f, 0.0f));

        // Created before any coroutine starts, since setController attaches it to the player.
        this.playerListener = new PlayerListener(this);
        // The player comes from Pending: job 5 below sets it as mediaController as soon as there is one.
        Pending.connect(application);

        // Each job is tied to viewModelScope and is cancelled with it. The byte picks which job
        // runs, and they are launched in the order 0, 10, then 1 to 6.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, null, (byte)0), 3);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, null, (byte)10), 3);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, null, (byte)1), 3);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, null, (byte)2), 3);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, null, (byte)3), 3);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, null, (byte)4), 3);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, null, (byte)5), 3);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, null, (byte)6), 3);
    }

    public static void shareSong(Context context, Song song) {
        // Shares as plain text: the subject is "title - artists" and the body is a YouTube watch
        // link built from the song's id, offered through a chooser titled with
        // R.string.share_song.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, song.getTitle() + " - " + song.getArtists());
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + song.getYoutubeId());

        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_song)));
    }

    /**
     * Toggles auto-continue: if Pending.enabledState is set, this clears it along with
     * Pending.currentKey. Otherwise it starts auto-continue from the current song, keeping the
     * queue. Nothing happens when there is no current song.
     */
    public static void togglePlayback() {
        MutableStateFlow<Boolean> stateFlow = Pending.enabledState;
        if (stateFlow.getValue()) {
            stateFlow.setValue(Boolean.FALSE);
            Pending.currentKey = null;
        } else {
            Song song = Pending.currentSong();
            if(song != null) Pending.startMix(song.getYoutubeId(), null, null, false);
        }
    }

    @Override
    public final void onCleared() {
        Player controller = this.mediaController;
        if (controller != null) {
            controller.removeListener(this.playerListener);
        }
        this.mediaController = null;
    }

    public final void playNext() {
        StateFlowImpl stateFlow = this.state;
        List list = ((PlayerUiState)stateFlow.getValue()).songs;
        // getOrNull returns null for an index of -1 or past the end, so an empty or unselected
        // list falls into the early return below.
        Song nextSong = (Song)CollectionsKt.getOrNull(list, ((PlayerUiState)stateFlow.getValue()).selectedIndex);
        // Nothing is launched when there is no song at the selected index or when flag o is set.
        if (nextSong == null || ((PlayerUiState)stateFlow.getValue()).o) {
            return;
        }
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new PlayNextTask(this, nextSong, null), 3);
    }

    public final void syncSelection() {
        Pending pending = Pending.INSTANCE;
        int index;
        // The player reference and its current index are read together under the Pending lock; the
        // index is -1 when there is no player.
        synchronized (pending) {
            Player player = Pending.currentPlayer();
            index = player != null ? player.getCurrentMediaItemIndex() : -1;
        }
        List list = Pending.getSongs();
        Song selectedSong = (Song)CollectionsKt.getOrNull(list, index);

        // The comparison is by uid: moving to another song, or to no song (null), emits a fresh
        // PlayerScreenEvent, while re-syncing the same song does not.
        if (!Intrinsics.areEqual(this.lastPlayedId, selectedSong != null ? selectedSong.getUid() : null)) {
            events.updateState(null, new PlayerScreenEvent());
        }

        StateFlowImpl stateFlow = this.state;
        Object currentVal;
        PlayerUiState currentState;
        // The new state is computed from the value just read and installed only if no other thread
        // changed it in the meantime; otherwise the whole rebuild repeats.
        do {
            currentVal = stateFlow.getValue();
            currentState = (PlayerUiState)currentVal;
            ArrayList updatedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Each song from Pending is matched by YouTube id against the current state's songs
            // with a linear search, so the first match wins when ids repeat.
            for (Song s : (List<Song>)list) {
                Iterator it = currentState.songs.iterator();
                Object match = null;
                while (it.hasNext()) {
                    Object element = it.next();
                    if (Intrinsics.areEqual(((Song)element).getYoutubeId(), s.getYoutubeId())) {
                        match = element;
                        break;
                    }
                }
                final Song existingSong = (Song)match;
                // keep the liked flag already known for the same song
                if (existingSong != null && !Intrinsics.areEqual(existingSong.isLiked(), s.isLiked())) {
                    s = s.copy(s.getYoutubeId(), s.getTitle(), s.getArtists(), s.getDuration(), s.getThumbnailHref(), s.getThumbnailPath(), s.getStreamUrl(), s.getAudioFilePath(), s.getUid(), s.isExplicit(), existingSong.isLiked(), s.isAvailable(), s.getSetVideoId());
                }
                updatedList.add(s);
            }
            Song trackingSongTarget = (Song)CollectionsKt.getOrNull(updatedList, index);
            
            boolean isCurrentLiked = false;
            // A missing song or a null liked flag counts as not liked.
            Boolean liked = (trackingSongTarget != null && trackingSongTarget.isLiked() != null) ? trackingSongTarget.isLiked() : Boolean.FALSE;
            if (liked != null) {
                isCurrentLiked = liked;
            }

            // Mask 253948 is 0x3DFFC: bits 0, 1, 13 and 18 are clear, so songs, index,
            // isCurrentLiked and us2.b are applied and every other field is kept.
            PlayerUiState newState = PlayerUiState.copyWith(currentState, updatedList, index, false, false, false, false, false, false, false, null, false, 0.0f, false, isCurrentLiked, false, false, 0, false, us2.b, 253948);
            if (stateFlow.compareAndSet(currentVal, newState)) {
                break;
            }
        } while (true);

        // Reads flag r from the state just written; when it is set and a current song exists, a
        // vh3 job is launched for that song.
        if (((PlayerUiState)this.stateFlow.source.getValue()).r) {
            Song currentSong = Pending.currentSong();
            if (currentSong != null) {
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new vh3(this, currentSong, null, (byte)3), 3);
            }
        }

        // Updated only after the comparison above, so the next call compares against this
        // selection.
        this.lastPlayedId = selectedSong != null ? selectedSong.getUid() : null;
    }

    public final void refreshControllerState() {
        // 1 is Player.STATE_IDLE and is used when there is no player; the stored flag is whether
        // the state equals 2, Player.STATE_BUFFERING.
        int playbackState = 1;
        Player controller = Pending.currentPlayer();
        if (controller != null) {
            playbackState = controller.getPlaybackState();
        }

        StateFlowImpl stateFlow = this.state;
        Object currentVal;
        PlayerUiState currentState;
        do {
            currentVal = stateFlow.getValue();
            currentState = (PlayerUiState)currentVal;
            // 524279 is 0x7FFF7. Only bit 3 is clear, so only the `playbackState == 2` argument is
            // applied.
            PlayerUiState updatedState = PlayerUiState.copyWith(currentState, null, 0, false, playbackState == 2, false, false, false, false, false, null, false, 0.0f, false, false, false, false, 0, false, null, 524279);
            if (stateFlow.compareAndSet(currentVal, updatedState)) {
                return;
            }
        } while (true);
    }

    public final void refreshPlaybackState() {
        boolean playing = false;
        Player controller = Pending.currentPlayer();
        if (controller != null) {
            playing = controller.isPlaying();
        }

        StateFlowImpl stateFlow = this.state;
        Object currentVal;
        PlayerUiState currentState;
        do {
            currentVal = stateFlow.getValue();
            currentState = (PlayerUiState)currentVal;
            // 524283 is 0x7FFFB: only bit 2 is clear, so only playing is applied.
            PlayerUiState updatedState = PlayerUiState.copyWith(currentState, null, 0, playing, false, false, false, false, false, false, null, false, 0.0f, false, false, false, false, 0, false, null, 524283);
            if (stateFlow.compareAndSet(currentVal, updatedState)) {
                return;
            }
        } while (true);
    }

    public final void setLoading(boolean isLoading) {
        StateFlowImpl stateFlow = this.state;
        Object currentVal;
        PlayerUiState currentState;
        do {
            currentVal = stateFlow.getValue();
            currentState = (PlayerUiState)currentVal;
            // 491519 is 0x77FFF: only bit 15 is clear, so only isLoading is applied.
            PlayerUiState updatedState = PlayerUiState.copyWith(currentState, null, 0, false, false, false, false, false, false, false, null, false, 0.0f, false, false, false, isLoading, 0, false, null, 491519);
            if (stateFlow.compareAndSet(currentVal, updatedState)) {
                return;
            }
        } while (true);
    }

    /**
     * Follows Pending's player: moves playerListener from the old controller to [controller] (null:
     * none) and refreshes the state from it.
     */
    public final void setController(Player controller) {
        Player previous = this.mediaController;
        if (previous != null) {
            previous.removeListener(this.playerListener);
        }
        this.mediaController = controller;
        if (controller != null) {
            controller.addListener(this.playerListener);
        }
        // The three refreshes run after the listener is attached, and they read
        // Pending.currentPlayer() rather than controller.
        refreshControllerState();
        refreshPlaybackState();
        syncSelection();
    }

    /** Sets isSeeking (while the user drags the progress); progress is not refreshed meanwhile. */
    public final void setSeeking(boolean seeking) {
        // Byte 11 selects the seeking job; the value is handed to the continuation, which performs
        // the update inside viewModelScope.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, seeking, null, (byte)11), 3);
    }

    /** Sets PlayerUiState.f. */
    public final void setF(boolean value) {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, value, null, (byte)7), 3);
    }

    /** Sets PlayerUiState.i. */
    public final void setI(boolean value) {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, value, null, (byte)8), 3);
    }

    /** Sets PlayerUiState.k. */
    public final void setK(boolean value) {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateContinuation(this, value, null, (byte)9), 3);
    }
}
