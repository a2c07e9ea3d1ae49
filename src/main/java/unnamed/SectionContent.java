/*
 * Composable content lambda that takes a Composer and a changed mask and renders its navigator's
 * section with SectionRenderer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final byte variant;
    public final Navigator navigator;

    public SectionContent(Navigator navigator, int flags, byte variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        byte variant = this.variant;
        Navigator navigator = this.navigator;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (variant) {
            case 0:
                // Both variants make this same call, and it passes updateChangedFlags(1) as the
                // changed flags rather than the incoming mask.
                SectionRenderer.render(navigator, composer, ChangedBits.updateChangedFlags(1));
                return unit;
            default:
                SectionRenderer.render(navigator, composer, ChangedBits.updateChangedFlags(1));
                return unit;
        }
    }
}
