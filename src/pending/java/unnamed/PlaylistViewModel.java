package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the player screen state in `state`, exposed read-only as `stateFlow`. Every state change
 * below uses a compare-and-set retry loop, so concurrent updates are never lost.
 */
public final class PlaylistViewModel extends og {
    public final jz4 state;
    public final i64 stateFlow;
    public final jz4 events;
    public final i64 eventsFlow;
    public final Config imageLoader;
    public final ss2 analytics;
    public ux2 mediaController;
    public String lastPlayedId;
    public final PlayerListener playerListener;

    public PlaylistViewModel(final Application application) {
        super(application);
        
        // The selected index starts at -1, so no song counts as selected until the first sync.
        this.state = g23.i(new PlayerUiState(f81.l, -1, false, true, false, false, false, false, false, null, false, 1.0f, false, false, false, false, 100, false, us2.b));
        this.stateFlow = h00.q(state);
        this.events = g23.i(new xt3());
        this.eventsFlow = h00.q(events);
        this.imageLoader = new Config(application);
        this.analytics = new ss2();

        this.playerListener = new PlayerListener(this);

        // Eight StateUpdateContinuation jobs start here, one for each byte value 0 to 6 and 10.
        // Adding or removing a line changes which of these jobs are running.
        a92.M(wu5.a(this), null, null, new StateUpdateContinuation(this, null, (byte)0), 3);
        a92.M(wu5.a(this), null, null, new StateUpdateContinuation(this, null, (byte)10), 3);
        a92.M(wu5.a(this), null, null, new StateUpdateContinuation(this, null, (byte)1), 3);
        a92.M(wu5.a(this), null, null, new StateUpdateContinuation(this, null, (byte)2), 3);
        a92.M(wu5.a(this), null, null, new StateUpdateContinuation(this, null, (byte)3), 3);
        a92.M(wu5.a(this), null, null, new StateUpdateContinuation(this, null, (byte)4), 3);
        a92.M(wu5.a(this), null, null, new StateUpdateContinuation(this, null, (byte)5), 3);
        a92.M(wu5.a(this), null, null, new StateUpdateContinuation(this, null, (byte)6), 3);
    }

    /**
     * The subject is "title - artists"; for example, title "A" and artists "B" give "A - B". The
     * shared text is a watch link built from youtubeId.
     */
    public static void shareSong(Context context, Song song) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, song.title + " - " + song.artists);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + song.youtubeId);

        context.startActivity(Intent.createChooser(shareIntent, context.getString(2131689800)));
    }

    /**
     * If the flag in Pending.x is set, this clears it along with Pending.B. Otherwise it starts
     * the current song again. Nothing happens when there is no current song.
     */
    public static void togglePlayback() {
        Pending pending = Pending.a;
        jz4 stateFlow = Pending.x;
        if (((Boolean)stateFlow.getValue()).booleanValue()) {
            stateFlow.n(null, Boolean.FALSE);
            Pending.B = null;
        } else {
            Song song = pending.f();
            if(song != null) Pending.n(pending, song.youtubeId, null, null, false, 6);
        }
    }

    @Override
    public final void d() {
        // A null controller is skipped. The reference is dropped in either case, so the listener
        // cannot be reached through this field again.
        ux2 controller = this.mediaController;
        if (controller != null) {
            controller.n0(this.playerListener);
        }
        this.mediaController = null;
    }

    public final void playNext() {
        jz4 stateFlow = this.state;
        List list = ((PlayerUiState)stateFlow.getValue()).a;
        Song nextSong = (Song)yb0.w0(((PlayerUiState)stateFlow.getValue()).b, list);
        // Nothing is launched when there is no song at index b or when flag o is set.
        if (nextSong == null || ((PlayerUiState)stateFlow.getValue()).o) {
            return;
        }
        a92.M(wu5.a(this), null, null, new dw3(this, nextSong, null), 3);
    }

    public final void syncSelection() {
        Pending pending = Pending.a;
        int k0;
        // The index is read under the Pending lock. It is -1 when no controller is present.
        synchronized (pending) {
            ux2 e = Pending.e();
            k0 = e != null ? e.k0() : -1;
        }
        List list = pending.g();
        Song selectedSong = (Song)yb0.w0(k0, list);

        // An event is posted only when the selected uid differs from the last one seen; a change
        // between null and non-null counts as a difference.
        if (!b92.k(this.lastPlayedId, selectedSong != null ? selectedSong.uid : null)) {
            events.n(null, new xt3());
        }

        jz4 stateFlow = this.state;
        Object currentVal;
        PlayerUiState currentState;
        // The list is rebuilt from the current value on every retry, so a concurrent update is
        // merged rather than overwritten.
        do {
            currentVal = stateFlow.getValue();
            currentState = (PlayerUiState)currentVal;
            ArrayList updatedList = new ArrayList(zb0.k0(list, 10));
            for (Song s : (List<Song>)list) {
                // This is a linear search by youtubeId, and the first match wins. The cost is the
                // length of the new list times the length of the old one.
                Iterator it = currentState.a.iterator();
                Object match = null;
                while (it.hasNext()) {
                    Object element = it.next();
                    if (b92.k(((Song)element).youtubeId, s.youtubeId)) {
                        match = element;
                        break;
                    }
                }
                final Song existingSong = (Song)match;
                // keep the liked flag already known for the same song
                if (existingSong != null && !b92.k(existingSong.liked, s.liked)) {
                    s = Song.copy(s, null, null, null, null, null, existingSong.liked, 3071);
                }
                updatedList.add(s);
            }
            // The liked flag comes from the merged list at the selected index. It is false when
            // there is no song there or its liked value is null.
            Song trackingSongTarget = (Song)yb0.w0(k0, updatedList);
            
            boolean isCurrentLiked = false;
            Boolean liked = (trackingSongTarget != null && trackingSongTarget.liked != null) ? trackingSongTarget.liked : Boolean.FALSE;
            if (liked != null) {
                isCurrentLiked = liked;
            }

            // 253948 is 0x3DFFC. Bits 0, 1, 13 and 18 are clear, matching the four arguments that
            // carry new values here.
            PlayerUiState newState = PlayerUiState.a(currentState, updatedList, k0, false, false, false, false, false, false, false, null, false, 0.0f, false, isCurrentLiked, false, false, 0, false, us2.b, 253948);
            if (stateFlow.l(currentVal, newState)) {
                break;
            }
        } while (true);

        // This reads the state after the CAS loop, so it sees the merged list.
        if (((PlayerUiState)this.stateFlow.l.getValue()).r) {
            Song currentSong = Pending.a.f();
            if (currentSong != null) {
                a92.M(wu5.a(this), null, null, new vh3(this, currentSong, null, (byte)3), 3);
            }
        }

        // This is updated last, so the comparison above always uses the previous selection.
        this.lastPlayedId = selectedSong != null ? selectedSong.uid : null;
    }

    public final void refreshControllerState() {
        Pending pending = Pending.a;
        // Without a controller the value stays 1, which is not 2, so the field below becomes
        // false.
        int state = 1;
        ux2 eController = Pending.e();
        if (eController != null) {
            state = eController.f();
        }

        jz4 s = this.state;
        Object currentVal;
        PlayerUiState currentState;
        do {
            currentVal = s.getValue();
            currentState = (PlayerUiState)currentVal;
            // 524279 is 0x7FFF7. Only bit 3 is clear, so only the `state == 2` argument is
            // applied.
            PlayerUiState updatedState = PlayerUiState.a(currentState, null, 0, false, state == 2, false, false, false, false, false, null, false, 0.0f, false, false, false, false, 0, false, null, 524279);
            if (s.l(currentVal, updatedState)) {
                return;
            }
        } while (true);
    }

    public final void refreshPlaybackState() {
        Pending pending = Pending.a;
        boolean playing = false;
        ux2 eController = Pending.e();
        if (eController != null) {
            playing = eController.e0();
        }

        jz4 s = this.state;
        Object currentVal;
        PlayerUiState currentState;
        do {
            currentVal = s.getValue();
            currentState = (PlayerUiState)currentVal;
            // 524283 is 0x7FFFB. Only bit 2 is clear, so only `playing` is applied.
            PlayerUiState updatedState = PlayerUiState.a(currentState, null, 0, playing, false, false, false, false, false, false, null, false, 0.0f, false, false, false, false, 0, false, null, 524283);
            if (s.l(currentVal, updatedState)) {
                return;
            }
        } while (true);
    }

    public final void setLoading(boolean isLoading) {
        jz4 s = this.state;
        Object currentVal;
        PlayerUiState currentState;
        do {
            currentVal = s.getValue();
            currentState = (PlayerUiState)currentVal;
            // 491519 is 0x77FFF. Only bit 15 is clear, so only `isLoading` is applied.
            PlayerUiState updatedState = PlayerUiState.a(currentState, null, 0, false, false, false, false, false, false, false, null, false, 0.0f, false, false, false, isLoading, 0, false, null, 491519);
            if (s.l(currentVal, updatedState)) {
                return;
            }
        } while (true);
    }
}
