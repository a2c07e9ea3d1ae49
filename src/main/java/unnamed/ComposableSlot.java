/*
 * Six Compose bodies share one Function3, and caseIndex chooses which one runs. invoke receives a
 * scope, a Composer and a changed-flags Integer. Case 0 hosts a subcomposed item layout with
 * optional prefetch scheduling. Case 1 draws an icon row with a title, a subtitle and an optional
 * progress bar. Case 2 builds a volume column with a slider and percent preset chips, case 3 emits
 * a labeled menu item, case 4 shows an error screen with three buttons, and case 5 displays a
 * navigation host. Any other index returns a cursor-drawing Modifier. The bodies keep lambdas and
 * state in the Composer slot table through rememberedValue and updateRememberedValue, and rebuild
 * them when a checked input changes or the slot still holds the empty marker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import ca.pritanex.umihi.music.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

/**
 * One class serves several composable bodies. caseIndex picks the body in invoke, and the four Object
 * fields are cast to that body's types, so a slot built with a mismatched index fails with a
 * ClassCastException on its first call.
 */
public final class ComposableSlot implements Function3 {
    /**
     * Selects the body in invoke. Values 0 through 5 have their own cases, and any other value
     * falls to the default cursor body. The field is final, so a slot keeps one role for its whole
     * life.
     */
    public final byte caseIndex;
    /**
     * Cast per case: 0 PrefetchStateHolder (may be null), 1 ImageVector, 2 PercentSliderState, 3 a
     * Function2 that yields the label, 4 Activity, 5 NavHolder, default SolidColorBrush.
     */
    public final Object firstArg;
    /**
     * Cast per case: 0 Modifier, 1 title String, 2 HapticFeedback, 3 Callback, 4 CrashConfig, 5
     * NavScope that is then read as NavState, default LegacyTextFieldState.
     */
    public final Object secondArg;
    /**
     * Cast per case: 0 LazyItemsMeasurePolicy, 1 subtitle String, 2 Function1 click callback, 3
     * Function3 content, 4 DismissHandler, 5 AppBackStack, default PackedTextFieldValue.
     */
    public final Object thirdArg;
    /**
     * Cast per case: 0 MutableState handed to the item factory, 1 Float fraction or null, 2
     * AnimatedColorState, 3 Function0 onClick, 4 MutableState for the details button, 5
     * Application, default CursorOffsetMapping.
     */
    public final Object fourthArg;

    /**
     * Always builds a case-3 slot. The arguments are stored in the order the case-3 body casts
     * them, and the byte cast of 3 fits without loss.
     */
    public ComposableSlot(Function2 labelProvider, Callback callback, Function3 content, Function0 onClick) {
        this.caseIndex = (byte) 3;
        this.firstArg = labelProvider;
        this.secondArg = callback;
        this.thirdArg = content;
        this.fourthArg = onClick;
    }

    /**
     * General constructor for any case. Nothing checks that the arguments match index, so the
     * caller must pass them in the order and types that the chosen case casts them to.
     */
    public ComposableSlot(Object first, Object second, Object third, Object fourth, byte index) {
        this.caseIndex = index;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    /**
     * Returns Unit.INSTANCE for cases 0 through 5 and a Modifier for the default case. scope is a
     * SaveableStateHolder, ColumnScope, MenuItemColors, PaddingValues, NavScope or Modifier
     * depending on the case. changedObject must be an Integer: case 0 and the default only call
     * getClass on it, while the other cases read its bits.
     */
    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        byte index = this.caseIndex;
        // Stays null unless case 0 takes the non-test path and has to look up or create the
        // view-tagged scheduler.
        PrefetchScheduler viewOwner = null;
        // Shared node factory, handed to createNode whenever a case inserts a new layout node
        // rather than reusing one.
        Function0 nodeFactory = NodeSetters.CONSTRUCTOR;
        // Base for the size, padding and spacer modifiers. In the default case it is also the
        // result when the cursor is not drawn.
        Modifier baseModifier = Modifier.Companion;
        Object unit = Unit.INSTANCE;
        // Marker that rememberedValue returns for a slot that was never written. The remember
        // blocks below compare against it by identity to detect the first pass.
        Object empty = ComposerDefaults.EMPTY;
        // Used only as the false arm of the ternary in case 5's shouldExecute condition.
        boolean alwaysFalse = false;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        // The default case takes its specified value from this when the brush colour is given.
        int one = 1;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // Each case returns from inside the switch, so no case falls through into the next.
        switch (index) {
            case 0:
                // A null state skips the scheduler lookup, the disposable effect and the modifier
                // wrapping, but the subcomposed layout below still runs.
                PrefetchStateHolder state = (PrefetchStateHolder) first;
                Modifier modifier = (Modifier) second;
                LazyItemsMeasurePolicy policy = (LazyItemsMeasurePolicy) third;
                MutableState providerState = (MutableState) fourth;
                // Case 0 needs scope to be the SaveableStateHolder that the item factory wraps.
                SaveableStateHolder holder = (SaveableStateHolder) scope;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // A new factory is built only while the slot still holds the empty marker. No key is
                // compared, so a later providerState is not passed into it.
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // holder is captured only on the pass that creates the factory. A different
                    // holder on a later pass keeps the old factory, because nothing about holder
                    // is checked.
                    remembered = new LazyLayoutItemContentFactory(holder, new ActionHandler(providerState, (byte) 13));
                    composer.updateRememberedValue(remembered);
                }
                LazyLayoutItemContentFactory itemFactory = (LazyLayoutItemContentFactory) remembered;
                // This must follow the item factory lookup: the layout state wraps that exact itemFactory
                // instance.
                Object remembered2 = composer.rememberedValue();
                if (remembered2 == empty) {
                    // Built only on the first pass, like itemFactory. It carries the reuse policy
                    // into the layout state passed to SubcomposeLayout below.
                    remembered2 = new SubcomposeLayoutState(new LazyLayoutItemReusePolicy(itemFactory));
                    composer.updateRememberedValue(remembered2);
                }
                SubcomposeLayoutState layoutState = (SubcomposeLayoutState) remembered2;
                // Each branch opens its own group and closes it with endReplaceGroup. Keep them
                // paired when adding or removing calls.
                if (state != null) {
                    // Two groups open here. The inner one closes once owner is chosen; this outer
                    // one closes after the disposable effect is set up.
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    // Build.FINGERPRINT can be null, which is why it is null-checked before
                    // equals.
                    String str = Build.FINGERPRINT;
                    PrefetchScheduler owner;
                    // Robolectric gets a plain instance instead of one bound to the view.
                    if (str != null && str.equals("robolectric")) {
                        composer.startReplaceGroup(1345548711);
                        Object remembered3 = composer.rememberedValue();
                        if (remembered3 == empty) {
                            remembered3 = new HandlerPrefetchScheduler();
                            composer.updateRememberedValue(remembered3);
                        }
                        owner = (HandlerPrefetchScheduler) remembered3;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1345729441);
                        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                        // When changed reports a different view from the last pass, the owner is looked
                        // up again instead of reusing the stored one.
                        boolean viewChanged = composer.changed(view);
                        Object remembered4 = composer.rememberedValue();
                        if (viewChanged || remembered4 == empty) {
                            // The scheduler is cached on the view under a resource-id tag, so
                            // compositions on the same view reuse one instance. The instanceof
                            // test treats any other tag value as absent.
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            PrefetchScheduler tagged = tag instanceof PrefetchScheduler ? (PrefetchScheduler) tag : null;
                            if (tagged != null) {
                                viewOwner = tagged;
                            } else {
                                viewOwner = new AndroidPrefetchScheduler(view);
                                // Storing the new scheduler on the view lets the next lookup on
                                // that view find it instead of creating another.
                                view.setTag(R.id.compose_prefetch_scheduler, viewOwner);
                            }
                            remembered4 = viewOwner;
                            composer.updateRememberedValue(remembered4);
                        }
                        owner = (PrefetchScheduler) remembered4;
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    // keys holds the same four values that the change check below covers, and it
                    // is passed with the effect.
                    Object[] keys = {state, itemFactory, layoutState, owner};
                    // Bitwise | rather than || makes every changed and changedInstance call run on every pass,
                    // whatever the earlier ones returned.
                    boolean keysChanged = composer.changed(state) | composer.changedInstance(itemFactory) | composer.changedInstance(layoutState) | composer.changedInstance(owner);
                    Object remembered5 = composer.rememberedValue();
                    if (keysChanged || remembered5 == empty) {
                        // Rebuilt when any of the four values changes, so the effect object holds
                        // the current state, factory, layout state and owner. Byte 5 is passed as
                        // the tag of PrefetchSchedulerEffect.
                        remembered5 = new PrefetchSchedulerEffect(state, itemFactory, layoutState, owner, (byte) 5);
                        composer.updateRememberedValue(remembered5);
                    }
                    ComposeCalls.disposableEffect(keys, (Function1) remembered5, composer);
                    composer.endReplaceGroup();
                } else {
                    // An empty group with its own key keeps the slot layout distinct from the
                    // prefetch branch. When state switches between null and non-null, the group is
                    // replaced rather than its slots misread.
                    composer.startReplaceGroup(1744076749);
                    composer.endReplaceGroup();
                }
                // modifier is replaced only when state is non-null and then returned something.
                // Otherwise the caller's modifier is passed on unchanged.
                if (state != null) {
                    // Modifier.then appends the PrefetchStateModifier after whatever the caller's
                    // modifier already holds.
                    Modifier then = modifier.then(new PrefetchStateModifier(state));
                    if (then != null) {
                        modifier = then;
                    }
                }
                // The measure block is rebuilt when either the item factory or the policy differs
                // from the last pass.
                boolean policyChanged = composer.changed(itemFactory) | composer.changed(policy);
                Object remembered6 = composer.rememberedValue();
                if (policyChanged || remembered6 == empty) {
                    remembered6 = new LazyItemsMeasureBlock(itemFactory, policy, (byte) 17);
                    composer.updateRememberedValue(remembered6);
                }
                // The layout measures through the remembered block and uses layoutState to manage
                // subcompositions built by itemFactory.
                SubcomposeLayoutKt.SubcomposeLayout(layoutState, modifier, (Function2) remembered6, composer, 8, 0);
                return unit;
            case 1:
                final ImageVector painter = (ImageVector) first;
                final String title = (String) second;
                final String subtitle = (String) third;
                final Float fraction = (Float) fourth;
                ColumnScope contentScope = (ColumnScope) scope;
                Composer composer2 = (Composer) composerObject;
                // For example, changed 16 makes (16 & 17) != 16 false, so shouldExecute may skip;
                // 17 or 0 make it true. The low bit is passed on as the second argument.
                int intValue = ((Integer) changedObject).intValue();
                contentScope.getClass();
                // The body runs only when shouldExecute returns true. Otherwise skipToGroupEnd() is the only call made.
                if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    VerticalAlignment alignment = ComposeConstants.CENTER_VERTICALLY;
                    // The row is padded by 16 on all sides, and the padding sits before
                    // fillMaxWidth in the chain.
                    Modifier rowModifier = Paddings.all(baseModifier, 16.0f).then(Sizes.FILL_MAX_WIDTH);
                    RowMeasurePolicy rowPolicy = Rows.measurePolicy(Arrangements.START, alignment, composer2, 48);
                    // The composite key hash is a long, folded to an int with Long.hashCode before
                    // it is stored on the node.
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materializeModifier(composer2, rowModifier);
                    // Opens the row node. It stays open while the icon box and the text column are
                    // emitted inside it.
                    composer2.startReusableNode();
                    // getInserting chooses between creating a node with nodeFactory and useNode on the existing
                    // one. The ComposeNodeHelpers.set writes below apply to whichever node is current, so they must
                    // come after this choice.
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeNodeHelpers.set(NodeSetters.MEASURE_POLICY, composer2, rowPolicy);
                    ComposeNodeHelpers.set(NodeSetters.LOCALS, composer2, localMap);
                    ComposeNodeHelpers.set(NodeSetters.KEY_HASH, composer2, Integer.valueOf(hashCode));
                    // The outermost node writes its key hash with set followed by commitKeyHash.
                    // The nested nodes below pass the hash through ComposeHelpers.setKeyHash
                    // instead.
                    ComposeNodeHelpers.commitKeyHash(composer2);
                    ComposeNodeHelpers.set(NodeSetters.MODIFIER, composer2, materialized);
                    Modifier iconModifier = Sizes.size(Paddings.sides(baseModifier, 0.0f, 0.0f, 16.0f, 0.0f, 11), 24.0f);
                    final MeasurePolicy boxPolicy = Boxes.measurePolicy(ComposeConstants.CENTER, false);
                    int hashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifiers.materializeModifier(composer2, iconModifier);
                    // Opens the icon box as the first child of the row. Its measure policy centres
                    // the icon.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeNodeHelpers.set(NodeSetters.MEASURE_POLICY, composer2, boxPolicy);
                    ComposeNodeHelpers.set(NodeSetters.LOCALS, composer2, localMap2);
                    ComposeHelpers.setKeyHash(hashCode2, composer2, NodeSetters.KEY_HASH, composer2);
                    ComposeNodeHelpers.set(NodeSetters.MODIFIER, composer2, materialized2);
                    // The icon is tinted with the theme's secondary colour, read from the composer
                    // on this pass.
                    TintedIcons.icon(painter, null, null, MaterialThemeValues.colorScheme(composer2).secondary, composer2, 48, 4);
                    // This closes the icon box. The two endNode() calls below close the text
                    // column and then the row, in reverse order of opening.
                    composer2.endNode();
                    // LayoutWeight(1, true) makes the text column fill the row width left over
                    // after the icon box.
                    Modifier columnModifier = Paddings.sides(new LayoutWeight(1.0f, true), 0.0f, 0.0f, 8.0f, 0.0f, 11);
                    // The title, the subtitle and the optional progress bar are spaced 6 apart by
                    // SpacedByArrangement.
                    ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(new SpacedByArrangement(6.0f, true, new SpacedByAlignment((byte) 1)), ComposeConstants.START, composer2, 6);
                    int hashCode3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifiers.materializeModifier(composer2, columnModifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeNodeHelpers.set(NodeSetters.MEASURE_POLICY, composer2, columnPolicy);
                    ComposeNodeHelpers.set(NodeSetters.LOCALS, composer2, localMap3);
                    ComposeHelpers.setKeyHash(hashCode3, composer2, NodeSetters.KEY_HASH, composer2);
                    ComposeNodeHelpers.set(NodeSetters.MODIFIER, composer2, materialized3);
                    TextStyle titleStyle = MaterialThemeValues.typography(composer2).titleMedium;
                    // The title uses titleMedium in onSurface. The subtitle below uses bodyMedium
                    // in onSurfaceVariant.
                    StyledTexts.text(title, null, MaterialThemeValues.colorScheme(composer2).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer2, 0, 0, 131066);
                    TextStyle subtitleStyle = MaterialThemeValues.typography(composer2).bodyMedium;
                    StyledTexts.text(subtitle, null, MaterialThemeValues.colorScheme(composer2).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer2, 0, 0, 131066);
                    // Each branch uses its own replace-group key, so fraction can switch between
                    // null and a value without the progress slots being reused by the empty
                    // branch.
                    if (fraction != null) {
                        composer2.startReplaceGroup(-1735073587);
                        boolean fractionChanged = composer2.changed(fraction);
                        Object remembered7 = composer2.rememberedValue();
                        if (fractionChanged || remembered7 == empty) {
                            // The lambda captures fraction and is rebuilt when changed reports a
                            // new value, so the indicator reads the current fraction.
                            remembered7 = new ValueCaptureLambda(fraction, (byte) 10);
                            composer2.updateRememberedValue(remembered7);
                        }
                        // The indicator spans the full width of the text column, under the
                        // subtitle.
                        ProgressIndicator.linear((Function0) remembered7, Paddings.sides(Sizes.FILL_MAX_WIDTH, 0.0f, 2.0f, 0.0f, 0.0f, 13), 0L, 0L, 0, 0.0f, null, composer2, 48);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1734795858);
                        composer2.endReplaceGroup();
                    }
                    // Closes the text column. The empty group and the last endNode after it close
                    // out the row.
                    composer2.endNode();
                    composer2.startReplaceGroup(1620216504);
                    composer2.endReplaceGroup();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                final PercentSliderState progress = (PercentSliderState) first;
                // The slider's float value is read twice below: once for the percent label and
                // once for chip selection.
                MutableFloatState progressValue = progress.value;
                // This HapticFeedback goes to the slider handler and to each chip handler.
                HapticFeedback toggleState = (HapticFeedback) second;
                Function1 clickCallback = (Function1) third;
                AnimatedColorState colorState = (AnimatedColorState) fourth;
                ColumnScope contentScope2 = (ColumnScope) scope;
                Composer composer3 = (Composer) composerObject;
                int intValue2 = ((Integer) changedObject).intValue();
                contentScope2.getClass();
                if (composer3.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    FillModifier fill = Sizes.FILL_MAX_WIDTH;
                    Modifier columnModifier2 = Paddings.sides(Paddings.symmetric(fill, 24.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32.0f, 7);
                    HorizontalAlignment horizontalAlignment = ComposeConstants.CENTER_HORIZONTALLY;
                    ColumnMeasurePolicy columnPolicy2 = Columns.measurePolicy(Arrangements.TOP, horizontalAlignment, composer3, 48);
                    int hashCode4 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap4 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized4 = ComposedModifiers.materializeModifier(composer3, columnModifier2);
                    // Opens the outer column. The header row, the spacers, the slider and the chip
                    // row are its children.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeNodeHelpers.set(NodeSetters.MEASURE_POLICY, composer3, columnPolicy2);
                    ComposeNodeHelpers.set(NodeSetters.LOCALS, composer3, localMap4);
                    ComposeNodeHelpers.set(NodeSetters.KEY_HASH, composer3, Integer.valueOf(hashCode4));
                    ComposeNodeHelpers.commitKeyHash(composer3);
                    ComposeNodeHelpers.set(NodeSetters.MODIFIER, composer3, materialized4);
                    VerticalAlignment alignment2 = ComposeConstants.CENTER_VERTICALLY;
                    Arrangement.Horizontal arrangement = Arrangements.SPACE_BETWEEN;
                    // The same arrangement and alignment are reused for the chip row further down.
                    RowMeasurePolicy rowPolicy2 = Rows.measurePolicy(arrangement, alignment2, composer3, 54);
                    int hashCode5 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap5 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized5 = ComposedModifiers.materializeModifier(composer3, fill);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeNodeHelpers.set(NodeSetters.MEASURE_POLICY, composer3, rowPolicy2);
                    ComposeNodeHelpers.set(NodeSetters.LOCALS, composer3, localMap5);
                    ComposeHelpers.setKeyHash(hashCode5, composer3, NodeSetters.KEY_HASH, composer3);
                    ComposeNodeHelpers.set(NodeSetters.MODIFIER, composer3, materialized5);
                    // The label's colour follows the animated colour in colorState. The percent
                    // text, the thumb and the active track read the same value.
                    IconLabelRow.row(VolumeIcon.get(), Res.string(R.string.volume, composer3), new LayoutWeight(1.0f, true), colorState.getValue().value, composer3, 0, 0);
                    // The text is the MathKt.roundToInt result followed by a percent sign. For example, 42
                    // gives "42%".
                    String percentText = MathKt.roundToInt(progressValue.getFloatValue()) + "%";
                    CompositionLocalReader themeLocal = MaterialThemeLocal.reader;
                    // The theme local is read again at each use instead of being cached, and each
                    // read goes through composer3.
                    TextStyle percentStyle = ((ThemeValues) themeLocal.read(composer3)).typography.titleLarge;
                    FontWeight fontWeight = FontWeights.SEMI_BOLD;
                    StyledTexts.text(percentText, null, colorState.getValue().value, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, percentStyle, composer3, 1572864, 0, 131002);
                    composer3.endNode();
                    Spacing.spacer(composer3, Sizes.height(baseModifier, 20.0f));
                    // color1 and color2 both take the animated colour, so the thumb and the active
                    // track match. color4 is the theme's surfaceVariant for the inactive track,
                    // and color5 starts unspecified.
                    long color1 = colorState.getValue().value;
                    long color2 = colorState.getValue().value;
                    long color4 = ((ThemeValues) themeLocal.read(composer3)).colorScheme.surfaceVariant;
                    long color5 = PackedColor.UNSPECIFIED;
                    // The defaults fill each slot that is left unspecified, and they come from the
                    // same colour scheme.
                    SliderColorValues defaults = SliderColorDefaults.colors(((ThemeValues) themeLocal.read(composer3)).colorScheme);
                    // PackedColor.UNSPECIFIED means no color was given, so the default one is used.
                    if (color1 == PackedColor.UNSPECIFIED) {
                        color1 = defaults.thumbColor;
                    }
                    // resolved3 must be computed here from the original color5. In the else branch
                    // below, color5 is overwritten with defaults.inactiveTickColor.
                    long resolved2 = color2 != PackedColor.UNSPECIFIED ? color2 : defaults.activeTrackColor;
                    long resolved3 = color5 != PackedColor.UNSPECIFIED ? color5 : defaults.activeTickColor;
                    // surfaceVariant is kept unless it is itself unspecified, in which case the
                    // default inactive track colour is used.
                    long resolved4 = color4 != PackedColor.UNSPECIFIED ? color4 : defaults.inactiveTrackColor;
                    long color6;
                    long color7;
                    long color8;
                    long color9;
                    long color10;
                    // When color5 is a given color, the five trailing slots all share it. Otherwise
                    // each slot takes its own default, inactiveTickColor through disabledInactiveTickColor.
                    if (color5 != PackedColor.UNSPECIFIED) {
                        color6 = color5;
                        color7 = color6;
                        color8 = color7;
                        color9 = color8;
                        color10 = color9;
                    } else {
                        color5 = defaults.inactiveTickColor;
                        color6 = defaults.disabledThumbColor;
                        color7 = defaults.disabledActiveTrackColor;
                        color8 = defaults.disabledActiveTickColor;
                        color9 = defaults.disabledInactiveTrackColor;
                        color10 = defaults.disabledInactiveTickColor;
                    }
                    // The argument order follows the SliderColorValues fields, which the defaults
                    // were read from.
                    SliderColorValues sliderColors = new SliderColorValues(color1, resolved2, resolved3, resolved4, color5, color6, color7, color8, color9, color10);
                    // The slider handler is rebuilt when the slider state, the haptics instance or
                    // the callback changes.
                    boolean sliderChanged = composer3.changedInstance(progress) | composer3.changedInstance(toggleState) | composer3.changed(clickCallback);
                    Object remembered8 = composer3.rememberedValue();
                    if (sliderChanged || remembered8 == empty) {
                        remembered8 = new SliderValueHandler(progress, toggleState, clickCallback);
                        composer3.updateRememberedValue(remembered8);
                    }
                    // The slider fills the width and reports value changes through the remembered
                    // handler.
                    PercentSlider.slider(progress, (Function1) remembered8, fill, false, null, sliderColors, null, null, null, composer3, 392, 472);
                    Spacing.spacer(composer3, Sizes.height(baseModifier, 16.0f));
                    RowMeasurePolicy rowPolicy3 = Rows.measurePolicy(arrangement, alignment2, composer3, 54);
                    int hashCode6 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap6 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized6 = ComposedModifiers.materializeModifier(composer3, fill);
                    // Opens the chip row, which uses the same space-between row policy as the
                    // header.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeNodeHelpers.set(NodeSetters.MEASURE_POLICY, composer3, rowPolicy3);
                    ComposeNodeHelpers.set(NodeSetters.LOCALS, composer3, localMap6);
                    ComposeHelpers.setKeyHash(hashCode6, composer3, NodeSetters.KEY_HASH, composer3);
                    ComposeNodeHelpers.set(NodeSetters.MODIFIER, composer3, materialized6);
                    // Each preset becomes a pair of the number and its label; for example, 25
                    // gives (25, "25%"). collectionSizeOrDefault uses the iterable's size when it
                    // is a Collection and 10 otherwise.
                    Iterable iterable = PercentPresets.values;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        int percent = ((Number) it.next()).intValue();
                        arrayList.add(new kotlin.Pair(Integer.valueOf(percent), percent + "%"));
                    }
                    // One replace group wraps the loop, and the chips are not keyed. Their
                    // remembered handlers are matched by position between passes.
                    composer3.startReplaceGroup(-514105316);
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        kotlin.Pair pair = (kotlin.Pair) it2.next();
                        int presetPercent = ((Number) pair.getFirst()).intValue();
                        String chipLabel = (String) pair.getSecond();
                        // Only an exact match with the MathKt.roundToInt result is filled. For example, 40
                        // when the presets are 25 and 50 leaves every chip tonal.
                        boolean selected = MathKt.roundToInt(progressValue.getFloatValue()) == presetPercent;
                        ButtonVariant buttonVariant = selected ? ButtonVariant.Filled : ButtonVariant.Tonal;
                        // presetPercent is one of the checked values, so each chip's handler
                        // captures its own percent and is rebuilt if that position's preset
                        // changes.
                        boolean chipChanged = composer3.changedInstance(toggleState) | composer3.changedInstance(progress) | composer3.changed(presetPercent) | composer3.changed(clickCallback);
                        Object remembered9 = composer3.rememberedValue();
                        if (chipChanged || remembered9 == empty) {
                            remembered9 = new PresetChipHandler(toggleState, progress, presetPercent, clickCallback);
                            composer3.updateRememberedValue(remembered9);
                        }
                        // The chips are ExtraSmall: filled for the selected preset, tonal
                        // otherwise.
                        ChipButtons.chip(null, chipLabel, null, (Function0) remembered9, false, ButtonSize.ExtraSmall, buttonVariant, composer3, 196608, 149);
                    }
                    composer3.endReplaceGroup();
                    // Closes the chip row, then the outer column, in reverse order of opening.
                    composer3.endNode();
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Function2 labelProvider = (Function2) first;
                Callback callback = (Callback) second;
                Function3 content = (Function3) third;
                Function0 onClick = (Function0) fourth;
                MenuItemColors itemScope = (MenuItemColors) scope;
                Composer composer4 = (Composer) composerObject;
                int intValue5 = ((Integer) changedObject).intValue();
                // When the caller left bits 6 unset, this pass works them out itself: 4 if changed
                // reports itemScope changed, else 2.
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composer4.changed(itemScope) ? 4 : 2;
                }
                // For example, 2 from the step above with no other bits gives (2 & 19) != 18,
                // which is true, so the body runs. A value of 18 gives false, so it may skip.
                if (composer4.shouldExecute((intValue5 & 19) != 18, intValue5 & 1)) {
                    // labelProvider is invoked as a composable with the same composer and flags 0,
                    // and its result must be a String or the cast fails.
                    String label = (String) labelProvider.invoke(composer4, 0);
                    // A blank label returned by labelProvider is reported through CheckFailures.error with this
                    // message.
                    if (StringsKt.isBlank(label)) {
                        CheckFailures.error("Label must not be blank");
                    }
                    callback.getClass();
                    // The flags are shifted left by 9 and masked to bits 1024 through 4096; for
                    // example, 4 becomes 2048 and 2 becomes 1024.
                    ContextMenuItems.instance.labeledItem(label, Boolean.TRUE, itemScope, content, onClick, composer4, (intValue5 << 9) & 7168);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Activity activity = (Activity) first;
                CrashConfig activityHelper = (CrashConfig) second;
                DismissHandler dismissHandler = (DismissHandler) third;
                MutableState actionState = (MutableState) fourth;
                PaddingValues padding = (PaddingValues) scope;
                Composer composer5 = (Composer) composerObject;
                int intValue6 = ((Integer) changedObject).intValue();
                // getClass throws NullPointerException on a null padding before any composer call
                // is made.
                padding.getClass();
                // As in case 3, change bits for padding that the caller left unset are filled in
                // from changed.
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer5.changed(padding) ? 4 : 2;
                }
                if (composer5.shouldExecute((intValue6 & 19) != 18, intValue6 & 1)) {
                    // The column fills the screen, applies padding, then adds 24 on every side.
                    // The order puts the padding values outside the fixed 24.
                    Modifier screenModifier = Paddings.all(Paddings.values(Sizes.fillMaxSize(baseModifier, 1.0f), padding), 24.0f);
                    ColumnMeasurePolicy columnPolicy3 = Columns.measurePolicy(Arrangements.CENTER, ComposeConstants.CENTER_HORIZONTALLY, composer5, 54);
                    int hashCode7 = Long.hashCode(composer5.getCompositeKeyHashCode());
                    CompositionLocalMap localMap7 = composer5.getCurrentCompositionLocalMap();
                    Modifier materialized7 = ComposedModifiers.materializeModifier(composer5, screenModifier);
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    ComposeNodeHelpers.set(NodeSetters.MEASURE_POLICY, composer5, columnPolicy3);
                    ComposeNodeHelpers.set(NodeSetters.LOCALS, composer5, localMap7);
                    ComposeNodeHelpers.set(NodeSetters.KEY_HASH, composer5, Integer.valueOf(hashCode7));
                    ComposeNodeHelpers.commitKeyHash(composer5);
                    ComposeNodeHelpers.set(NodeSetters.MODIFIER, composer5, materialized7);
                    CompositionLocalReader themeLocal2 = MaterialThemeLocal.reader;
                    // The surface uses the theme's extraLarge shape and errorContainer colour, and
                    // draws ErrorMark.content inside.
                    PlainSurface.surface(null, ((ThemeValues) themeLocal2.read(composer5)).shapes.extraLarge, ((ThemeValues) themeLocal2.read(composer5)).colorScheme.errorContainer, 0L, 2.0f, 0.0f, ErrorMark.content, composer5, 12607488, 105);
                    Spacing.spacer(composer5, Sizes.height(baseModifier, 24.0f));
                    // The error message uses bodyLarge in onSurfaceVariant, read from the same
                    // theme local.
                    StyledTexts.text(Res.string(R.string.unexpected_error, composer5), null, ((ThemeValues) themeLocal2.read(composer5)).colorScheme.onSurfaceVariant, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, ((ThemeValues) themeLocal2.read(composer5)).typography.bodyLarge, composer5, 0, 0, 130042);
                    Spacing.spacer(composer5, Sizes.height(baseModifier, 32.0f));
                    String buttonText = Res.string(R.string.unexpected_error_details, composer5);
                    Object remembered10 = composer5.rememberedValue();
                    // No key is checked, so the details handler keeps the actionState from the
                    // first pass. It is created with tag 7.
                    if (remembered10 == empty) {
                        remembered10 = new ActionHandler(actionState, (byte) 7);
                        composer5.updateRememberedValue(remembered10);
                    }
                    Function0 firstAction = (Function0) remembered10;
                    // The three chips share buttonSize and differ only in variant: tonal for
                    // details, filled for restart, outlined for exit.
                    ButtonSize buttonSize = ButtonSize.regular;
                    ChipButtons.chip(null, buttonText, null, firstAction, false, buttonSize, ButtonVariant.Tonal, composer5, 1772544, 149);
                    String buttonText2 = Res.string(R.string.restart_app, composer5);
                    // The restart action is rebuilt when the activity or the activityHelper
                    // instance changes.
                    boolean activityChanged = composer5.changedInstance(activity) | composer5.changedInstance(activityHelper);
                    Object remembered11 = composer5.rememberedValue();
                    if (activityChanged || remembered11 == empty) {
                        remembered11 = new RestartAppAction(activity, activityHelper, (byte) 24);
                        composer5.updateRememberedValue(remembered11);
                    }
                    ChipButtons.chip(null, buttonText2, null, (Function0) remembered11, false, buttonSize, ButtonVariant.Filled, composer5, 1769472, 149);
                    String buttonText3 = Res.string(R.string.exit_app, composer5);
                    // The exit action is rebuilt only when dismissHandler is a new instance.
                    boolean dismissChanged = composer5.changedInstance(dismissHandler);
                    Object remembered12 = composer5.rememberedValue();
                    if (dismissChanged || remembered12 == empty) {
                        remembered12 = new CloseAppAction(dismissHandler, (byte) 21);
                        composer5.updateRememberedValue(remembered12);
                    }
                    ChipButtons.chip(null, buttonText3, null, (Function0) remembered12, false, buttonSize, ButtonVariant.Outlined, composer5, 1769472, 149);
                    // Closes the only node this case opens, the centred column.
                    composer5.endNode();
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                NavHolder navHolder = (NavHolder) first;
                NavScope navScope = (NavScope) second;
                AppBackStack backStack = (AppBackStack) third;
                Application application = (Application) fourth;
                NavScope navScope2 = (NavScope) scope;
                Composer composer6 = (Composer) composerObject;
                int intValue7 = ((Integer) changedObject).intValue();
                navScope2.getClass();
                // alwaysFalse makes the ternary equal to the plain comparison; for example,
                // changed 16 gives false and 0 gives true.
                if (composer6.shouldExecute((intValue7 & 17) != 16 ? true : alwaysFalse, intValue7 & 1)) {
                    // The entry is read from the second field cast to NavState, not from scope.
                    EntryHolder entryHolder = ((NavState) navScope).entry;
                    boolean backStackChanged = composer6.changedInstance(backStack);
                    Object remembered13 = composer6.rememberedValue();
                    if (backStackChanged || remembered13 == empty) {
                        // The pop action is rebuilt only when backStack changes. It names
                        // SafePopAction.safePop taking a NavBackStack.
                        remembered13 = new SafePopAction(0, backStack, SafePopAction.class, "safePop", "safePop(Landroidx/navigation3/runtime/NavBackStack;)V", 1, (byte) 7);
                        composer6.updateRememberedValue(remembered13);
                    }
                    // Displays navHolder with the entry, the remembered pop action and
                    // application, using composer6.
                    NavigationHost.display(navHolder, entryHolder, (Function0) remembered13, null, application, null, composer6, 8);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            default:
                SolidColorBrush brush = (SolidColorBrush) first;
                LegacyTextFieldState textState = (LegacyTextFieldState) second;
                PackedTextFieldValue fieldValue = (PackedTextFieldValue) third;
                long selection = fieldValue.selection;
                CursorOffsetMapping mapping = (CursorOffsetMapping) fourth;
                Modifier modifier9 = (Modifier) scope;
                Composer composer7 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // This outer group wraps the whole default body, so both inner replace groups nest
                // inside it.
                composer7.startReplaceGroup(-84507373);
                // The CursorAnimationState is recreated whenever the flag read from
                // TextFieldLocals.cursorBlinks changes between passes.
                boolean booleanValue = ((Boolean) TextFieldLocals.cursorBlinks.read(composer7)).booleanValue();
                boolean flagChanged = composer7.changed(booleanValue);
                Object remembered14 = composer7.rememberedValue();
                if (flagChanged || remembered14 == empty) {
                    remembered14 = new CursorAnimationState(booleanValue);
                    composer7.updateRememberedValue(remembered14);
                }
                CursorAnimationState animation = (CursorAnimationState) remembered14;
                // An unspecified brush colour gives specified 0, any other colour 1.
                int specified = brush.color == PackedColor.UNSPECIFIED ? 0 : one;
                // The cursor is drawn only when all four checks hold: the window has focus,
                // textState has focus, isCollapsed reports true for selection, and the brush
                // colour is specified.
                if (((WindowInfo) TextFieldLocals.windowInfo.read(composer7)).isWindowFocused() && textState.hasFocus() && PackedTextRange.isCollapsed(selection) && specified != 0) {
                    composer7.startReplaceGroup(-707487962);
                    AnnotatedString text = fieldValue.text;
                    PackedTextRange range = new PackedTextRange(selection);
                    boolean animationChanged = composer7.changedInstance(animation);
                    Object remembered15 = composer7.rememberedValue();
                    if (animationChanged || remembered15 == empty) {
                        // The blink lambda captures animation and is rebuilt only when animation
                        // is a new instance. Its second argument is null and it is tagged 23.
                        remembered15 = new CursorBlinkLambda(animation, null, (byte) 23);
                        composer7.updateRememberedValue(remembered15);
                    }
                    // Both the text and the range wrapping selection come from fieldValue on this
                    // pass, and they are passed with the blink lambda.
                    ComposeCalls.launchedEffect(text, range, (Function2) remembered15, composer7);
                    // Each of the five values captured by the draw block is checked, and a change
                    // in any of them rebuilds the block.
                    boolean drawChanged = composer7.changedInstance(animation) | composer7.changedInstance(mapping) | composer7.changed(fieldValue) | composer7.changedInstance(textState) | composer7.changed(brush);
                    Object remembered16 = composer7.rememberedValue();
                    if (drawChanged || remembered16 == empty) {
                        remembered16 = new CursorDrawBlock(animation, mapping, fieldValue, textState, brush, (byte) 5);
                        composer7.updateRememberedValue(remembered16);
                    }
                    // Only this branch returns a modifier built from modifier9. The else path
                    // returns Modifier.Companion.
                    baseModifier = DrawModifiers.drawWithContent(modifier9, (Function1) remembered16);
                    composer7.endReplaceGroup();
                } else {
                    composer7.startReplaceGroup(-705473241);
                    composer7.endReplaceGroup();
                }
                // This closes the group opened with startReplaceGroup(-84507373).
                composer7.endReplaceGroup();
                // Unlike cases 0 through 5, this case returns a Modifier, so callers of this slot
                // must cast the result.
                return baseModifier;
        }
    }
}
