package unnamed;

/** A piece of work that a coroutine runs once (TaskContinuation kind 0). */
public interface ScheduledTask {
    void execute();
}
