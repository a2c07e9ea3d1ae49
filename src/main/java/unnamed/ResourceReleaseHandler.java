/*
 * Ties a player's lifetime to a lifecycle: on start it builds one through sourceFactory with the
 * stored context and keeps it in the shared holder, on stop it releases and clears that player.
 * All other events are ignored.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Player;

import kotlin.jvm.functions.Function1;

public final class ResourceReleaseHandler implements LifecycleEventObserver
{
    public final Context context;
    public final ValueHolder holder;
    public final Function1 sourceFactory;

    public ResourceReleaseHandler(final Context context, final ValueHolder holder, final Function1 sourceFactory) {
        this.context = context;
        this.holder = holder;
        this.sourceFactory = sourceFactory;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner owner, final Lifecycle.Event event) {
        final int ordinal = event.ordinal();
        // Lifecycle.Event ordinals follow the enum order, so 1 is ON_START and 4 is ON_STOP.
        if (ordinal != 1) {
            if (ordinal == 4) {
                final Player player = (Player)this.holder.value;
                // The holder may already be empty, for example on a stop with no earlier start, so
                // release is skipped when it holds null.
                if (player != null) {
                    player.release();
                }
                this.holder.value = null;
            }
        }
        else {
            this.holder.value = this.sourceFactory.invoke(this.context);
        }
    }
}
