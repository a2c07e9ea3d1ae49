package unnamed;

import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/** material3's basic tooltip box (a popup shown by a tooltip state beside its anchor), which Kotlin can't call. */
public final class TooltipPopups {
    private TooltipPopups() {
    }

    /** tooltip in a popup placed by provider while state shows it, beside anchor; not focusable. */
    @SuppressWarnings("unchecked")
    public static void basicTooltipBox(TooltipPositionProvider provider, ItemSlot tooltip, TooltipState state, Modifier modifier, ItemSlot anchor, Composer composer) {
        BasicTooltipKt.BasicTooltipBox(provider, (Function2) tooltip, state.state, modifier, null, false, true, false, (Function2) anchor, composer, 0, 0);
    }
}
