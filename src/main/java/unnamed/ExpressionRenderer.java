/*
 * Remote session task that sends a list of MediaItem objects from a media controller to an
 * IMediaSession. run receives the session proxy and a sequence number, serializes the items into
 * Bundles, and hands them over wrapped in a BundleListRetriever together with the controller's
 * stub.
 */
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
public final class ExpressionRenderer implements RemoteSessionTask
{
    public final byte action;
    public final MediaControllerImplBase context;
    public final List items;
    
    public ExpressionRenderer(final MediaControllerImplBase context, final List items, final byte action) {
        this.action = action;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public final void run(final IMediaSession target, final int seq) throws RemoteException {
        switch (this.action) {
            case 0: {
                final MediaControllerImplBase context = this.context;
                final IMediaController controllerStub = context.controllerStub;
                final ImmutableList.Builder<Bundle> bundles = ImmutableList.builder();
                // Each element is cast to MediaItem, so any other element type throws
                // ClassCastException. An empty list still makes the call, with an empty bundle
                // list.
                for (int i = 0; i < this.items.size(); ++i) {
                    bundles.add(((MediaItem)this.items.get(i)).toBundleIncludeLocalConfiguration());
                }
                target.setMediaItemsWithResetPosition(controllerStub, seq, new BundleListRetriever(bundles.build()), true);
                return;
            }
            default: {
                final MediaControllerImplBase context = this.context;
                final IMediaController controllerStub = context.controllerStub;
                final ImmutableList.Builder<Bundle> bundles = ImmutableList.builder();
                for (int i = 0; i < this.items.size(); ++i) {
                    bundles.add(((MediaItem)this.items.get(i)).toBundleIncludeLocalConfiguration());
                }
                target.addMediaItems(controllerStub, seq, new BundleListRetriever(bundles.build()));
                return;
            }
        }
    }
}
