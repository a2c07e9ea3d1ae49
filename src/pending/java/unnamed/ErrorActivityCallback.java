package unnamed;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

public final class ErrorActivityCallback implements ErrorHandler
{
    public final DefaultErrorActivity activity;

    public ErrorActivityCallback(final DefaultErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(final ErrorEvent errorEvent) {
        final DefaultErrorActivity activity = this.activity;
        final Transaction transaction = activity.n();
        transaction.begin();
        ((RestoredState)activity.o.registry).consumeRestoredStateForKey("androidx:appcompat");
        transaction.end();
    }
}
