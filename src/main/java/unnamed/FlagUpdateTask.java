package unnamed;

public final class FlagUpdateTask implements Runnable {
    public final boolean enabled;
    public final EventOwner owner;

    public FlagUpdateTask(EventOwner owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Tags state = this.owner.tags;
        String tag = LogTags.TAG;
        PlayerInternals flags = state.context;
        boolean enabled = this.enabled;
        // Returns early when the flag already has this value, so event 23 is posted only on a real
        // change.
        if (flags.enabledFlag == enabled) {
            return;
        }
        flags.enabledFlag = enabled;
        flags.events.sendEvent(23, new FlagChange((byte) 1, enabled));
    }
}
