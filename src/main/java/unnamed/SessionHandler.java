package unnamed;

/** A session that a coroutine refreshes while it is active (TaskContinuation kind 3). */
public abstract class SessionHandler {
    public boolean active;

    public abstract void refresh(boolean force);
}
