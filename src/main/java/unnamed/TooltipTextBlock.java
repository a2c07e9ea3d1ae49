/*
 * The restart lambda for TooltipText. It stores the nine values of one call and, each time Compose
 * invokes it, calls TooltipText again with them and the composer it is given. The Integer argument
 * from the runtime is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** TooltipComposables.TooltipText's restart lambda: replays the call with the resolved arguments. */
public final class TooltipTextBlock implements Function2<Composer, Integer, Unit> {
    private final TooltipScope scope;
    private final String text;
    private final Modifier modifier;
    private final float maxWidth;
    private final Shape shape;
    private final long contentColor;
    private final long containerColor;
    private final ItemSlot content;
    /**
     * The flags of the first call, never changed here and reused on every invoke.
     */
    private final int changed;

    public TooltipTextBlock(TooltipScope scope, String text, Modifier modifier, float maxWidth, Shape shape, long contentColor, long containerColor, ItemSlot content, int changed) {
        this.scope = scope;
        this.text = text;
        this.modifier = modifier;
        this.maxWidth = maxWidth;
        this.shape = shape;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // changed | 1 turns 6 into 7, and 7 goes through ChangedBits.updateChangedFlags before
        // TooltipText gets it.
        TooltipComposables.TooltipText(scope, text, modifier, maxWidth, shape, contentColor, containerColor, content, composer, ChangedBits.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
