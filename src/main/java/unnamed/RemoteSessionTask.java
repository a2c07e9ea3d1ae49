package unnamed;

import android.os.RemoteException;
import androidx.media3.session.IMediaSession;

/** A call a media controller makes on its session's binder (media3-session's private RemoteSessionTask). */
public interface RemoteSessionTask {
    /** Runs the call on iSession with sequence number seq. */
    void run(IMediaSession iSession, int seq) throws RemoteException;
}
