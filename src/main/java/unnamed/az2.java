package unnamed;

import androidx.media3.session.IMediaController;

/** The controller side of a session connection (media3-session's package-private MediaControllerImplBase): c is its binder stub. */
public final class az2 {
    public final IMediaController c;

    public az2(IMediaController c) {
        this.c = c;
    }
}
