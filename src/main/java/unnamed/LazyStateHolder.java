/*
 * Window info holder whose focus flag starts false. The container-size state is built on the first
 * getPackedContainerSize call from source, or from Duration.ZERO when source is null. After that,
 * source is dropped and later calls reuse the stored state.
 */
package unnamed;

public final class LazyStateHolder implements PackedWindowInfo {
    public MutableValue containerSizeState;
    public final MutableValue windowFocused;
    public ContainerSizeSource source;

    public LazyStateHolder() {
        this.windowFocused = StateFactory.mutableStateOf(Boolean.FALSE);
    }

    public final long getPackedContainerSize() {
        MutableValue state = this.containerSizeState;
        if (state == null) {
            ContainerSizeSource src = this.source;
            state = StateFactory.mutableStateOf(src != null ? src.get() : Duration.ZERO);
            this.containerSizeState = state;
            this.source = null;
        }
        return ((Duration) state.getValue()).value;
    }

    public final boolean isFocused() {
        return (Boolean) windowFocused.getValue();
    }
}
