package unnamed;

/** The callback that runs its action. */
public final class CallbackImpl implements Callback {
    public final Runnable action;

    public CallbackImpl(Runnable action) {
        this.action = action;
    }

    public void run() {
        this.action.run();
    }
}
