package unnamed;

import androidx.media3.session.IMediaController;

/** The controller side of a session connection (media3-session's package-private MediaControllerImplBase): controllerStub is its binder stub. */
public final class MediaControllerImplBase {
    public final IMediaController controllerStub;

    public MediaControllerImplBase(IMediaController controllerStub) {
        this.controllerStub = controllerStub;
    }
}
