/*
 * The restart lambda for TooltipSurface. It keeps the arguments of one call and, each time Compose
 * invokes it, calls TooltipSurface again with those same values and the composer it is given. The
 * runtime's own changed argument is only cast, not used; the flags are taken from the stored field
 * instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * TooltipComposables.TooltipSurface's restart lambda: captures its arguments and replays them
 * unchanged on every invoke.
 */
public final class TooltipSurfaceRestart implements Function2 {
    public final TooltipScope tooltipScope;
    public final Modifier modifier;
    public final float maxWidth;
    public final Shape shape;
    public final long contentColor;
    public final long containerColor;
    public final ItemSlot content;
    /**
     * The changed flags of the first call, kept unchanged across invokes.
     */
    public final int flags;

    public TooltipSurfaceRestart(TooltipScope tooltipScope, Modifier modifier, float maxWidth, Shape shape, long contentColor, long containerColor, ItemSlot content, int flags) {
        this.tooltipScope = tooltipScope;
        this.modifier = modifier;
        this.maxWidth = maxWidth;
        this.shape = shape;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The raw Function2 arguments are cast, so a composer of any other type throws
        // ClassCastException here.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the stored flags. For example, flags 6 become 7 before
        // updateChangedFlags.
        int changedFlags = ChangedBits.updateChangedFlags(this.flags | 1);
        // The arguments follow the constructor's order, and only composer comes from this invoke.
        TooltipComposables.TooltipSurface(this.tooltipScope, this.modifier, this.maxWidth, this.shape, this.contentColor, this.containerColor, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
