package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** A counter that a flow collector increments (TaskContinuation kind 4). */
public final class CounterHolder {
    public final AtomicInteger counter = new AtomicInteger();
}
