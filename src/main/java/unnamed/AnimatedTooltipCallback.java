/*
 * Holds the arguments of one TooltipComposables.AnimatedTooltip call so that the call can be
 * replayed with the same position provider, tooltip, state, modifier, enabled flag and content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** TooltipComposables.AnimatedTooltip's restart lambda: replays the call. */
public final class AnimatedTooltipCallback implements Function2<Composer, Integer, Unit> {
    private final TooltipPositionProvider scope;
    private final ItemSlot tooltip;
    private final TooltipState state;
    private final Modifier modifier;
    private final boolean enabled;
    private final ItemSlot content;
    private final int changed;

    public AnimatedTooltipCallback(TooltipPositionProvider scope, ItemSlot tooltip, TooltipState state, Modifier modifier, boolean enabled, ItemSlot content, int changed) {
        this.scope = scope;
        this.tooltip = tooltip;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The incoming Integer is ignored; the stored changed bits get bit 1 set before
        // ChangedBits.updateChangedFlags adjusts them for the replayed call.
        TooltipComposables.AnimatedTooltip(scope, tooltip, state, modifier, enabled, content, composer, ChangedBits.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
