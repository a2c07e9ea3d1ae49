package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import androidx.media3.common.BundleListRetriever;
import androidx.media3.common.MediaItem;
import androidx.media3.session.IMediaController;
import androidx.media3.session.IMediaSession;
import com.google.common.collect.ImmutableList;
import java.util.List;

/**
 * Both branches convert each item, in list order, with toBundleIncludeLocalConfiguration(). Action 0
 * passes the result to setMediaItemsWithResetPosition with a trailing true; any other action passes
 * it to addMediaItems.
 */
public final class ExpressionRenderer implements xy2
{
    public final byte action;
    public final az2 context;
    public final List items;
    
    public ExpressionRenderer(final az2 context, final List items, final byte action) {
        this.action = action;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public final void c(final IMediaSession target, final int n) throws RemoteException {
        switch (this.action) {
            case 0: {
                final az2 context = this.context;
                final IMediaController c = context.c;
                final ImmutableList.Builder<Bundle> j = ImmutableList.builder();
                for (int i = 0; i < this.items.size(); ++i) {
                    j.add(((MediaItem)this.items.get(i)).toBundleIncludeLocalConfiguration());
                }
                target.setMediaItemsWithResetPosition(c, n, new BundleListRetriever(j.build()), true);
                return;
            }
            default: {
                final az2 context2 = this.context;
                final IMediaController c2 = context2.c;
                final ImmutableList.Builder<Bundle> j2 = ImmutableList.builder();
                for (int l = 0; l < this.items.size(); ++l) {
                    j2.add(((MediaItem)this.items.get(l)).toBundleIncludeLocalConfiguration());
                }
                target.addMediaItems(c2, n, new BundleListRetriever(j2.build()));
                return;
            }
        }
    }
}
