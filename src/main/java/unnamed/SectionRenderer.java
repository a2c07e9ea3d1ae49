/*
 * Composes the home sections screen for a navigator inside a restart group, skipping the body when
 * the navigator is unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The sections screen ({@link HomeSectionsKt#HomeSections}) as a restartable composable: its
 * restart lambda is {@link SectionContent}. Without the app's {@link NavHolder} it shows nothing.
 */
public final class SectionRenderer {
    private SectionRenderer() {
    }

    public static void render(Navigator navigator, Composer composer, int changed) {
        composer = composer.startRestartGroup(0x5EC7104);
        int dirty = changed;
        // When neither 2 nor 4 is set in changed, the navigator is compared here: 4 marks it
        // changed, 2 unchanged.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(navigator) ? 4 : 2;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            NavHolder holder = (NavHolder) composer.consume(NavHolder.Local);
            // Without a NavHolder the group ends at once, yet a restart scope is still set, so a
            // later recomposition can try again.
            if (holder == null) {
                ScopeUpdateScope early = composer.endRestartGroup();
                if (early != null) {
                    early.updateScope(new SectionContent(navigator, changed, (byte) 1));
                }
                return;
            }
            HomeSectionsKt.HomeSections(holder, navigator, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // Restarts pass the original changed flags, not dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionContent(navigator, changed, (byte) 0));
        }
    }
}
