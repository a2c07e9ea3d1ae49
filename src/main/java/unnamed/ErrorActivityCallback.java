/*
 * Runs the activity's AppCompat setup once a context exists: it installs the delegate's view
 * factory, discards any restored state under the appcompat key, and creates the delegate with no
 * saved state.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

public final class ErrorActivityCallback implements OnContextAvailableListener
{
    public final DefaultErrorActivity activity;

    public ErrorActivityCallback(final DefaultErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final DefaultErrorActivity activity = this.activity;
        final AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        // The view factory is installed before onCreate, so it is in place when the delegate is
        // created.
        delegate.onCreate(null);
    }
}
