package unnamed;

/** A piece of state that can be put back to its start (TaskContinuation kind 9). */
public interface StateHolder {
    void reset();

    /** The model whose validity a gesture (FlowStateCollector variant 1) keeps. */
    StateModel getModel();

    static void reset(StateHolder holder) {
        holder.reset();
    }
}
