package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments for Layouts.layout and replays them unchanged on every invoke.
 */
public final class CallbackLambda implements Function2 {
    public final LayoutInfo layoutInfo;
    public final Modifier modifier;
    public final float weight;
    public final Shape measurePolicy;
    public final long spacing;
    public final long padding;
    public final ItemSlot content;
    public final int flags;

    public CallbackLambda(LayoutInfo layoutInfo, Modifier modifier, float weight, Shape measurePolicy, long spacing, long padding, ItemSlot content, int flags) {
        this.layoutInfo = layoutInfo;
        this.modifier = modifier;
        this.weight = weight;
        this.measurePolicy = measurePolicy;
        this.spacing = spacing;
        this.padding = padding;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the stored flags. For example, flags 6 become 7 before
        // updateChangedFlags.
        int changedFlags = ChangedBits.updateChangedFlags(this.flags | 1);
        Layouts.layout(this.layoutInfo, this.modifier, this.weight, this.measurePolicy, this.spacing, this.padding, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
