package unnamed;

import android.os.RemoteException;
import androidx.media3.session.IMediaSession;

/** A call a media controller makes on its session's binder (media3-session's private RemoteSessionTask). */
public interface xy2 {
    /** Runs the call on target with sequence number n. */
    void c(IMediaSession target, int n) throws RemoteException;
}
