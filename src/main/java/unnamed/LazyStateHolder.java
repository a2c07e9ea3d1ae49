package unnamed;

public final class LazyStateHolder implements DurationState {
    public MutableValue valueState;
    public final MutableValue loading;
    public DurationSource source;

    public LazyStateHolder() {
        this.loading = StateFactory.mutableStateOf(Boolean.FALSE);
    }

    /**
     * Built lazily on first read, from source or from Duration.ZERO when source is null. Source is
     * then cleared, so later reads use the state.
     */
    public final long getDuration() {
        MutableValue state = this.valueState;
        if (state == null) {
            DurationSource src = this.source;
            state = StateFactory.mutableStateOf(src != null ? (Duration) src.get() : Duration.ZERO);
            this.valueState = state;
            this.source = null;
        }
        return ((Duration) state.getValue()).value;
    }

    public final boolean isLoading() {
        return (Boolean) loading.getValue();
    }
}
