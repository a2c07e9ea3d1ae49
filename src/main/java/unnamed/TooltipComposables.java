/*
 * Tooltip composables built on the restart-group pattern: each computes dirty bits per parameter,
 * runs its body only when some input may have changed, and registers a block that re-calls it with
 * the same arguments. TooltipText fills in theme defaults, adds a semantics modifier that carries
 * the text, and calls TooltipSurface, which puts the content in a surface. AnimatedTooltip drives
 * a transition from tooltipState.targetState, animating scale between 0.8 and 1 and alpha between
 * 0 and 1. It passes these values, together with remembered anchor and popup bounds and a derived
 * position, to Keys.tooltipPopup.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TransitionState;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;

public abstract class TooltipComposables
{
    public static final Padding TooltipPadding;

    static {
        TooltipPadding = new Padding(8.0f, 4.0f, 8.0f, 4.0f);
    }

    /**
     * Draws content inside a surface built from modifier, shape and containerColor, and hands
     * maxWidth, contentColor and content to the block composed inside it; tooltipScope feeds only
     * change tracking and the restart block.
     */
    public static final void TooltipSurface(final TooltipScope tooltipScope, final Modifier modifier, final float maxWidth, final Shape shape, final long contentColor, final long containerColor, final ItemSlot content, final Composer composer, final int changed) {
        // The restart group opened here is closed by endRestartGroup on both the execute path and
        // the skip path.
        composer.startRestartGroup(-343758958);
        int dirty;
        // Each parameter owns a three-bit slot, starting at bit 1; when the caller left a slot at
        // 0 the composer is asked, and the slot gets 4 if the value changed and 2 if not. For
        // example, a scope equal to last time gives dirty = changed | 2.
        if ((changed & 0x6) == 0x0) {
            boolean scopeChanged;
            // When bit 0x8 is set, the scope is compared with changedInstance rather than changed.
            if ((changed & 0x8) == 0x0) {
                scopeChanged = composer.changed(tooltipScope);
            }
            else {
                scopeChanged = composer.changedInstance(tooltipScope);
            }
            int scopeBits;
            if (scopeChanged) {
                scopeBits = 4;
            }
            else {
                scopeBits = 2;
            }
            dirty = scopeBits | changed;
        }
        else {
            dirty = changed;
        }
        // The modifier slot is filled from the composer on every call and ORed in, even when the
        // caller's bits already describe it.
        if (composer.changed(modifier)) {
            dirty |= 32;
        }
        else {
            dirty |= 16;
        }
        // Slots for arguments fixed at null and 0.0f are filled as well, because the skip test
        // below needs a low bit in every slot.
        if ((changed & 0x180) == 0x0) {
            if (composer.changed((Object)null)) {
                dirty |= 0x100;
            }
            else {
                dirty |= 0x80;
            }
        }
        if ((changed & 0xC00) == 0x0) {
            if (composer.changed(maxWidth)) {
                dirty |= 0x800;
            }
            else {
                dirty |= 0x400;
            }
        }
        if ((changed & 0x6000) == 0x0) {
            if (composer.changed(shape)) {
                dirty |= 0x4000;
            }
            else {
                dirty |= 0x2000;
            }
        }
        if ((changed & 0x30000) == 0x0) {
            if (composer.changed(contentColor)) {
                dirty |= 0x20000;
            }
            else {
                dirty |= 0x10000;
            }
        }
        if ((changed & 0x180000) == 0x0) {
            if (composer.changed(containerColor)) {
                dirty |= 0x100000;
            }
            else {
                dirty |= 0x80000;
            }
        }
        // The two trailing 0.0f slots are treated the same way; if either slot stayed 0, the skip
        // test could never pass.
        if ((0xC00000 & changed) == 0x0) {
            int elevationBits;
            if (composer.changed(0.0f)) {
                elevationBits = 8388608;
            }
            else {
                elevationBits = 4194304;
            }
            dirty |= elevationBits;
        }
        if ((0x6000000 & changed) == 0x0) {
            int offsetBits;
            if (composer.changed(0.0f)) {
                offsetBits = 67108864;
            }
            else {
                offsetBits = 33554432;
            }
            dirty |= offsetBits;
        }
        // Masked with 0x12492493, dirty equals 0x12492492 only when every slot has its low bit
        // set, as the unchanged values 2, 16, 0x80 and so on do, and bit 0 is clear. Only then is
        // the body skipped; a single slot at 4 (changed) or 0 (unknown) makes it run.
        if (composer.shouldExecute((0x12492493 & dirty) != 0x12492492, dirty & 1)) {
            composer.startDefaults();
            // With bit 0 of changed set and defaults still valid, the defaults section is skipped
            // to its end; there are no defaults to resolve here, so the section is empty either
            // way.
            if ((changed & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1719845879);
            composer.endReplaceGroup();
            // The inner block comes from composableLambda with a fixed key and captures maxWidth,
            // contentColor and content.
            final ItemSlot surfaceContent = ComposableLambdas.composableLambda(-1573998995, new TooltipSurfaceBlock(maxWidth, contentColor, content), composer);
            // Shifting moves slots to the callee's argument positions: containerColor's 0x180000
            // shifts right 12 bits to 0x180, its third argument, and the 0.0f slots at 0xC00000
            // and 0x6000000 shift right 9 to 0x6000 and 0x30000. The modifier and shape slots are
            // not forwarded, so surface checks those itself.
            final int shifted = dirty >> 9;
            SurfaceKt.surface(modifier, shape, containerColor, 0L, 0.0f, 0.0f, surfaceContent, composer, dirty >> 12 & 0x380 | 0xC00000 | 0xE000 & shifted | shifted & 0x70000, 72);
        }
        else {
            // Skipping keeps the group's previous output unchanged.
            composer.skipToGroupEnd();
        }
        // A null result means no restart is needed; otherwise the restart block re-calls with the
        // same arguments and the caller's original changed bits.
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TooltipSurfaceRestart(tooltipScope, modifier, maxWidth, shape, contentColor, containerColor, content, changed));
        }
    }

    /**
     * Resolves shape, colors, maxWidth and modifier defaults, remembers a semantics block for text,
     * and delegates to TooltipSurface with a semantics modifier.
     */
    public static final void TooltipText(final TooltipScope tooltipScope, final String text, final Modifier modifier, float maxWidth, final Shape shape, long contentColor, long containerColor, final ItemSlot content, final Composer composer, final int changed) {
        composer.startRestartGroup(1931523930);
        int dirty;
        // Only tooltipScope and text are compared through the composer; every other slot is filled
        // with constant bits below.
        if ((changed & 0x6) == 0x0) {
            boolean scopeChanged;
            if ((changed & 0x8) == 0x0) {
                scopeChanged = composer.changed(tooltipScope);
            }
            else {
                scopeChanged = composer.changedInstance(tooltipScope);
            }
            int scopeBits;
            if (scopeChanged) {
                scopeBits = 4;
            }
            else {
                scopeBits = 2;
            }
            dirty = changed | scopeBits;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            int textBits;
            if (composer.changed(text)) {
                textBits = 32;
            }
            else {
                textBits = 16;
            }
            dirty |= textBits;
        }
        // 0x6D80 sets both bits in the modifier, maxWidth and shape slots (0x180, 0xC00, 0x6000).
        // contentColor, containerColor and content get only their low bit, and only when the
        // caller left them empty; 0x36000000 then fills the two highest slots.
        int withDefaults = dirty | 0x6D80;
        if ((changed & 0x30000) == 0x0) {
            withDefaults = 0x16D80 | dirty;
        }
        if ((changed & 0x180000) == 0x0) {
            withDefaults |= 0x80000;
        }
        if ((changed & 0xC00000) == 0x0) {
            withDefaults |= 0x400000;
        }
        final int flags = withDefaults | 0x36000000;
        Shape actualShape;
        Modifier actualModifier;
        // Same skip test as in TooltipSurface: the body is skipped only when every slot's low bit
        // is set and bit 0 is clear.
        if (composer.shouldExecute((0x12492493 & flags) != 0x12492492, flags & 1)) {
            composer.startDefaults();
            final Modifier companion = Modifier.Companion;
            int params;
            // Caller values are kept only on this path, when bit 0 is set and defaults are still
            // valid. Every other executing call replaces shape, both colors, maxWidth and modifier
            // with theme tokens, TooltipValues.maxWidth and the empty Modifier, whatever the
            // caller passed.
            if ((changed & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                actualModifier = modifier;
                // Clearing bits 16 to 24 sets the contentColor, containerColor and content slots
                // to 0, so TooltipSurface asks the composer about them itself.
                params = flags & 0xFE00FFFF;
                actualShape = shape;
            }
            else {
                actualShape = ThemeShapes.fromToken(4, composer);
                contentColor = ColorTokens.colorToken(3, composer);
                containerColor = ColorTokens.colorToken(5, composer);
                maxWidth = TooltipValues.maxWidth;
                params = flags & 0xFE00FFFF;
                actualModifier = companion;
            }
            composer.endDefaults();
            int textChanged;
            // The semantics block is rebuilt only when the text slot reads 2 or nothing has been
            // remembered yet.
            if ((params & 0x70) != 0x20) {
                textChanged = 0;
            }
            else {
                textChanged = 1;
            }
            Object rememberedValue = composer.rememberedValue();
            if (textChanged != 0 || rememberedValue == ComposerDefaults.EMPTY) {
                // TooltipTextAction captures the text; storing it lets later compositions with an
                // unchanged text reuse the same instance.
                rememberedValue = new TooltipTextAction(text, (byte)17);
                composer.updateRememberedValue(rememberedValue);
            }
            // The semantics modifier comes first, and the resolved modifier is chained after it.
            final Modifier textModifier = SemanticsModifiers.semantics(companion, false, (ClickCallback)rememberedValue).then(actualModifier);
            // Shifting params right by 3 moves each slot one position down for TooltipSurface,
            // which takes no text; for example, the shape slot 0x6000 becomes 0xC00 and passes the
            // 0x1C00 mask.
            final int shifted = params >> 3;
            TooltipSurface(tooltipScope, textModifier, maxWidth, actualShape, contentColor, containerColor, content, composer, params & 0xE | shifted & 0x380 | shifted & 0x1C00 | 0x1C00000 & shifted | shifted & 0xE000000 | 0x30000000);
        }
        else {
            // On the skip path the caller's modifier and shape go to the restart block unchanged.
            composer.skipToGroupEnd();
            actualModifier = modifier;
            actualShape = shape;
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives the resolved modifier, shape, colors and maxWidth, so a
            // replay reuses them.
            endRestartGroup.updateScope(new TooltipTextBlock(tooltipScope, text, actualModifier, maxWidth, actualShape, contentColor, containerColor, content, changed));
        }
    }

    /**
     * Shows tooltip in a popup next to content. The visible state comes from a transition on
     * tooltipState.targetState, whose animated scale and alpha are passed to Keys.tooltipPopup
     * along with the remembered bounds, scope and position.
     */
    public static final void AnimatedTooltip(final TooltipPositionProvider animatedScope, final ItemSlot tooltip, final TooltipState tooltipState, final Modifier modifier, boolean enabled, final ItemSlot content, final Composer composer, final int changed) {
        composer.startRestartGroup(-293753984);
        // Slots for animatedScope, tooltipState, modifier and content are read from the composer
        // on every call and ORed over changed. 0xDB6000 fills four more slots with both bits set;
        // the tooltip slot's 0x10 bit comes only from changed.
        final int dirty = changed | (composer.changed(animatedScope) ? 4 : 2) | (composer.changed(tooltipState) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024) | 0xDB6000 | (composer.changedInstance(content) ? 67108864 : 33554432);
        // The mask covers nine slots plus bit 0: the body is skipped only when each of those slots
        // has its low bit set and bit 0 is clear.
        if (composer.shouldExecute((0x2492493 & dirty) != 0x2492492, dirty & 1)) {
            // The transition follows tooltipState.targetState and carries the label "tooltip
            // transition".
            final Transition updateTransition = TooltipTransitions.updateTransition(tooltipState.targetState, "tooltip transition", composer, 48);
            // The remember calls read composer slots by position, so they must run in the same
            // order every composition. anchorBounds, the scope, popupBounds and position have no
            // key, so each is created on the first composition and reused afterwards.
            Object anchorBoundsValue = composer.rememberedValue();
            final ClickCallback noObserver = null;
            final Object empty = ComposerDefaults.EMPTY;
            if (anchorBoundsValue == empty) {
                anchorBoundsValue = Utils.mutableStateOf(null);
                composer.updateRememberedValue(anchorBoundsValue);
            }
            final MutableValue anchorBounds = (MutableValue)anchorBoundsValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                // The scope reads the anchor bounds through AnchorBoundsReader, sharing the same
                // state object that the anchor lambda receives.
                scopeValue = new TooltipScope(new AnchorBoundsReader(anchorBounds, (byte)12));
                composer.updateRememberedValue(scopeValue);
            }
            final TooltipScope tooltipScope = (TooltipScope)scopeValue;
            // The anchor lambda captures anchorBounds and content; it is what tooltipPopup
            // receives as the anchor.
            final ItemSlot anchor = ComposableLambdas.composableLambda(-23901870, new AnchorLambda(anchorBounds, content, (byte)9), composer);
            Object popupBoundsValue = composer.rememberedValue();
            if (popupBoundsValue == empty) {
                popupBoundsValue = Utils.mutableStateOf(null);
                composer.updateRememberedValue(popupBoundsValue);
            }
            final MutableValue popupBounds = (MutableValue)popupBoundsValue;
            Object positionValue = composer.rememberedValue();
            if (positionValue == empty) {
                // position is derived from anchorBounds and popupBounds through BoundsLambda;
                // derivedStateOf recomputes it only when the states it reads change.
                positionValue = SnapshotStateKt.derivedStateOf(new BoundsLambda(anchorBounds, popupBounds, (byte)28));
                composer.updateRememberedValue(positionValue);
            }
            final State position = (State)positionValue;
            final AnimationSpec scaleSpec = TweenSpecs.rememberTween(1, composer);
            final AnimationSpec alphaSpec = TweenSpecs.rememberTween(4, composer);
            final TwoWayConverter easing = AnimationDefaults.floatConverter;
            final boolean idle = updateTransition.isIdle();
            final TransitionState transitionState = updateTransition.transitionState;
            Object currentForScale;
            // While the transition runs, the current state comes from a remembered slot and is
            // re-read only when the transition object changes or nothing has been remembered yet.
            // When idle, it is read directly.
            if (!idle) {
                composer.startReplaceGroup(1666573488);
                final boolean transitionChanged = composer.changed(updateTransition);
                currentForScale = composer.rememberedValue();
                if (transitionChanged || currentForScale == empty) {
                    // Read the current state without notifying snapshot read observers.
                    final Snapshot current = Snapshots.getCurrentThreadSnapshot();
                    Function1 readObserver;
                    if (current != null) {
                        readObserver = current.getReadObserver();
                    }
                    else {
                        readObserver = null;
                    }
                    final Snapshot nonObservable = Snapshots.makeCurrentNonObservable(current);
                    try {
                        currentForScale = transitionState.getCurrentState();
                    }
                    finally {
                        // Restoring in finally puts the snapshot and its read observer back even
                        // if getCurrentState throws.
                        Snapshots.restoreNonObservable(current, nonObservable, readObserver);
                    }
                    composer.updateRememberedValue(currentForScale);
                }
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(1666827533);
                composer.endReplaceGroup();
                currentForScale = transitionState.getCurrentState();
            }
            // The transition state is unboxed here, so it must hold a Boolean.
            final boolean currentVisible = (Boolean)currentForScale;
            composer.startReplaceGroup(838300572);
            final float fullValue = 1.0f;
            float initialScale;
            // A visible state maps to scale 1.0 and a hidden one to 0.8; for example, current
            // false and target true animates scale from 0.8 to 1.0.
            if (currentVisible) {
                initialScale = 1.0f;
            }
            else {
                initialScale = 0.8f;
            }
            composer.endReplaceGroup();
            final Float initialScaleValue = initialScale;
            final boolean scaleTargetChanged = composer.changed(updateTransition);
            Object scaleTargetValue = composer.rememberedValue();
            if (scaleTargetChanged || scaleTargetValue == empty) {
                // The target state is read through a derived state that is rebuilt whenever
                // composer.changed reports a different transition.
                scaleTargetValue = SnapshotStateKt.derivedStateOf(new TransitionLambda(updateTransition, (byte)0));
                composer.updateRememberedValue(scaleTargetValue);
            }
            final boolean targetVisible = (Boolean)((State)scaleTargetValue).getValue();
            composer.startReplaceGroup(838300572);
            float targetScale;
            if (targetVisible) {
                targetScale = 1.0f;
            }
            else {
                targetScale = 0.8f;
            }
            composer.endReplaceGroup();
            final Float targetScaleValue = targetScale;
            final boolean scaleSegmentChanged = composer.changed(updateTransition);
            Object scaleSegmentValue = composer.rememberedValue();
            if (scaleSegmentChanged || scaleSegmentValue == empty) {
                scaleSegmentValue = SnapshotStateKt.derivedStateOf(new TransitionLambda(updateTransition, (byte)1));
                composer.updateRememberedValue(scaleSegmentValue);
            }
            final ValueSpec scaleSegment = (ValueSpec)((State)scaleSegmentValue).getValue();
            composer.startReplaceGroup(-1664496585);
            composer.endReplaceGroup();
            // Scale is animated on the same transition using the first tween spec and the float
            // converter.
            final AnimatedValue scale = TooltipTransitions.animateFloat(updateTransition, initialScaleValue, targetScaleValue, scaleSpec, easing, composer, 196608);
            Object currentForAlpha;
            // Alpha repeats the scale steps with its own remembered slots, since each remember
            // call needs a slot of its own in the fixed order.
            if (!updateTransition.isIdle()) {
                composer.startReplaceGroup(1666573488);
                final boolean transitionChanged = composer.changed(updateTransition);
                currentForAlpha = composer.rememberedValue();
                if (transitionChanged || currentForAlpha == empty) {
                    // Read the current state without notifying snapshot read observers.
                    final Snapshot current = Snapshots.getCurrentThreadSnapshot();
                    final Function1 readObserver = current != null ? current.getReadObserver() : noObserver;
                    final Snapshot nonObservable = Snapshots.makeCurrentNonObservable(current);
                    try {
                        currentForAlpha = transitionState.getCurrentState();
                    }
                    finally {
                        Snapshots.restoreNonObservable(current, nonObservable, readObserver);
                    }
                    composer.updateRememberedValue(currentForAlpha);
                }
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(1666827533);
                composer.endReplaceGroup();
                currentForAlpha = transitionState.getCurrentState();
            }
            final boolean currentShown = (Boolean)currentForAlpha;
            composer.startReplaceGroup(-1903393104);
            float initialAlpha;
            if (currentShown) {
                // Shown maps to alpha 1.0 and hidden to 0.0, so showing fades from 0 to 1 while
                // scale grows from 0.8 to 1.
                initialAlpha = 1.0f;
            }
            else {
                initialAlpha = 0.0f;
            }
            composer.endReplaceGroup();
            final Float initialAlphaValue = initialAlpha;
            final boolean alphaTargetChanged = composer.changed(updateTransition);
            Object alphaTargetValue = composer.rememberedValue();
            if (alphaTargetChanged || alphaTargetValue == empty) {
                alphaTargetValue = SnapshotStateKt.derivedStateOf(new TransitionLambda(updateTransition, (byte)2));
                composer.updateRememberedValue(alphaTargetValue);
            }
            final boolean targetShown = (Boolean)((State)alphaTargetValue).getValue();
            composer.startReplaceGroup(-1903393104);
            float targetAlpha;
            if (!targetShown) {
                targetAlpha = 0.0f;
            }
            else {
                targetAlpha = fullValue;
            }
            composer.endReplaceGroup();
            final Float targetAlphaValue = targetAlpha;
            final boolean alphaSegmentChanged = composer.changed(updateTransition);
            Object alphaSegmentValue = composer.rememberedValue();
            if (alphaSegmentChanged || alphaSegmentValue == empty) {
                alphaSegmentValue = SnapshotStateKt.derivedStateOf(new TransitionLambda(updateTransition, (byte)3));
                composer.updateRememberedValue(alphaSegmentValue);
            }
            final ValueSpec alphaSegment = (ValueSpec)((State)alphaSegmentValue).getValue();
            composer.startReplaceGroup(-111222965);
            composer.endReplaceGroup();
            final AnimatedValue alpha = TooltipTransitions.animateFloat(updateTransition, initialAlphaValue, targetAlphaValue, alphaSpec, easing, composer, 196608);
            // The popup content lambda captures popupBounds, the scale and alpha animations,
            // position, tooltip and tooltipScope; modifier, tooltipState and the anchor lambda go
            // to tooltipPopup directly.
            Keys.tooltipPopup(animatedScope, ComposableLambdas.composableLambda(-527401546, new TooltipContentLambda(popupBounds, scale, alpha, position, tooltip, tooltipScope, (byte)5), composer), tooltipState, modifier, anchor, composer, dirty & 0xE | 0x6000030 | (dirty & 0x380) | (dirty & 0x1C00) | 0xDB6000);
            // After an executed body the restart block receives enabled = true; on the skip path
            // it receives the caller's value.
            enabled = true;
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block re-calls AnimatedTooltip with the same arguments and the caller's
            // original changed bits.
            endRestartGroup.updateScope(new AnimatedTooltipCallback(animatedScope, tooltip, tooltipState, modifier, enabled, content, changed));
        }
    }
}
