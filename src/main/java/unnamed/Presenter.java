package unnamed;

import androidx.lifecycle.Lifecycle;

/** A presenter that follows its screen's lifecycle state and redraws on refresh. */
public abstract class Presenter {
    public Lifecycle.State lifecycleState;

    public abstract void refresh();
}
