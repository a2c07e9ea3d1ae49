package unnamed;

public final class FlagUpdateTask implements Runnable {
    public final boolean enabled;
    public final FlagHolder owner;

    public FlagUpdateTask(FlagHolder owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FlagState state = this.owner.state;
        String tag = Constants.TAG;
        Flags flags = state.flags;
        boolean enabled = this.enabled;
        // Returns early when the flag already has this value, so event 23 is posted only on a real
        // change.
        if (flags.enabledFlag == enabled) {
            return;
        }
        flags.enabledFlag = enabled;
        flags.events.post(23, new FlagChange((byte) 1, enabled));
    }
}
