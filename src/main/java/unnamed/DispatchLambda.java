/*
 * Compose content lambda that runs one of twelve composable calls chosen by the kind byte. Kinds 0
 * to 10 each cast payload and extra to fixed types, and every other kind goes to Content.invoke.
 * invoke receives a Composer and an Integer changed mask. Most branches ignore the mask's value
 * and forward payload, extra and variant to a helper, with flags from
 * ChangedBits.updateChangedFlags. Kinds 6, 9 and 10 test the mask through composer.shouldExecute
 * and call skipToGroupEnd when it declines. Every branch returns Unit except the invalid-variant
 * path of kind 10, which returns null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class DispatchLambda implements Function2 {
    // selects which composable call this lambda performs
    public final byte kind;
    /**
     * Main argument; its expected type depends on kind, and a mismatch throws ClassCastException
     * inside invoke.
     */
    public final Object payload;
    /**
     * Either folded into the changed flags (kinds 0, 2, 3, 4, 8 and default) or passed on as plain
     * data (kinds 1, 5, 6, 7, 9 and 10).
     */
    public final int variant;
    /**
     * Second argument, cast per kind; kinds 2, 5, 6, 7 and default pass it on without a cast.
     */
    public final Object extra;

    /**
     * Only constructor that fixes kind; it always builds the kind 9 branch, which reads the list
     * at index 1.
     */
    public DispatchLambda(int variant, Measurer payload, ArrayList extra) {
        this.kind = 9;
        this.variant = variant;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * The three general constructors store the same four fields and differ only in parameter
     * order, so a caller must match the order of the overload it calls.
     */
    public DispatchLambda(Object payload, Object extra, int variant, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.variant = variant;
    }

    public DispatchLambda(Object payload, int variant, Object extra, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.variant = variant;
        this.extra = extra;
    }

    /**
     * The int parameter named ignored is never stored.
     */
    public DispatchLambda(byte kind, int variant, int ignored, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.variant = variant;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Modifier base = Modifier.Companion;
        boolean flag = false;
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    ColumnSpec spec = (ColumnSpec) payload;
                    List items = (List) extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // variant | 1 always sets the lowest bit before conversion; for variant 6 the
                    // helper receives updateChangedFlags(7).
                    ColumnBuilder.build(spec, items, composer, ChangedBits.updateChangedFlags(variant | 1));
                    return unit;
                }
            case 1:
                {
                    MediaType mediaType = (MediaType) payload;
                    ClickCallback callback = (ClickCallback) extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Here variant is a plain argument to chip, and the flags come from the
                    // constant 1 alone.
                    ChipBuilder.chip(mediaType, variant, callback, composer, ChangedBits.updateChangedFlags(1));
                    return unit;
                }
            case 2:
                {
                    ItemSlot slot = (ItemSlot) payload;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Unlike kind 0, the 1 is ORed after updateChangedFlags, so the helper's
                    // result, not variant, gets the low bit.
                    slot.place(extra, composer, ChangedBits.updateChangedFlags(variant) | 1);
                    return unit;
                }
            case 3:
                {
                    ProvidedLocalValue[] values = (ProvidedLocalValue[]) payload;
                    Function2 content = (Function2) extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    LocalProviders.provideAll(values, content, composer, ChangedBits.updateChangedFlags(variant | 1));
                    return unit;
                }
            case 4:
                {
                    ProvidedLocalValue value = (ProvidedLocalValue) payload;
                    Function2 content = (Function2) extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    LocalProviders.provideOne(value, content, composer, ChangedBits.updateChangedFlags(variant | 1));
                    return unit;
                }
            case 5:
                {
                    // Kinds 5 and 7 run identical code: VariantContent.apply with variant, the raw
                    // extra and flags from the constant 1.
                    VariantContent transition = (VariantContent) payload;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    transition.apply(variant, extra, composer, ChangedBits.updateChangedFlags(1));
                    return unit;
                }
            case 6:
                {
                    VariantContent animation = (VariantContent) payload;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // The first argument is true unless the mask's low two bits equal 2: a mask of
                    // 2 or 6 gives false, and a mask of 0, 1 or 3 gives true. The mask's low bit
                    // is passed as the second argument.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Passes 0 as the changed flags rather than a derived value.
                        animation.apply(variant, extra, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    VariantContent scroller = (VariantContent) payload;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    scroller.apply(variant, extra, composer, ChangedBits.updateChangedFlags(1));
                    return unit;
                }
            case 8:
                {
                    Item item = (Item) payload;
                    MeasurePolicy policy = (MeasurePolicy) extra;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    ItemDrawer.draw(item, policy, composer, ChangedBits.updateChangedFlags(variant | 1));
                    return unit;
                }
            case 9:
                {
                    Measurer measurer = (Measurer) payload;
                    ArrayList items = (ArrayList) extra;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // flag becomes true only for variant 1 or 2; variant 0 or 3 leaves it
                        // false.
                        if (variant == 2 || variant == 1) {
                            flag = true;
                        }
                        ToggleButtonShapes shapes = Ui.shapes(Dimens.zero(), Dimens.zero(), Dimens.zero(), composer);
                        long checkedContainer = Ui.checkedColors(composer).container;
                        long checkedContent = Ui.checkedColors(composer).content;
                        CompositionLocal key = SheetTheme.LOCAL;
                        // Container and content tones come from the ThemeHolder that
                        // SheetTheme.LOCAL provides, consumed once per tone. The checked colors
                        // come from two separate Ui.checkedColors calls.
                        Colors colors = Ui.colors(((ThemeHolder) composer.consume(key)).tones.container, ((ThemeHolder) composer.consume(key)).tones.content, checkedContainer, checkedContent, composer);
                        // Element 1 is cast to Item here and to InteractiveItem on the next line. It must
                        // satisfy both types, and a list shorter than two throws
                        // IndexOutOfBoundsException.
                        Modifier modifier = measurer.measure(Sizes.size(base, 52.0F), (Item) items.get(1));
                        InteractiveItem fill = (InteractiveItem) items.get(1);
                        // The first composition finds the EMPTY sentinel, so a NoOpClick built
                        // with byte 22 is created and stored; later recompositions reuse that
                        // stored instance.
                        Object holder = composer.rememberedValue();
                        if (holder == ComposerDefaults.EMPTY) {
                            holder = new NoOpClick((byte) 22);
                            composer.updateRememberedValue(holder);
                        }
                        // The content lambda is remembered under a fixed key and wraps a
                        // ContentBlock holding variant; the last two integers are passed as given.
                        Surfaces.render(flag, (ClickCallback) holder, shapes, modifier, false, colors, fill, Composables.rememberLambda(-619446582, new ContentBlock(variant), composer), composer, 12582960, 16);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    WindowInsetsValue insets = (WindowInsetsValue) payload;
                    ItemSlot slot = (ItemSlot) extra;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Modifier chain: window insets padding, then height 64, then semantics
                        // with false and Spacing(0).
                        Modifier modifier = SemanticsModifiers.semantics(Sizes.height(LayoutModifiers.windowInsetsPadding(base, insets), 64.0F, 1), false, new Spacing((byte) 0));
                        ShortNavigationBarArrangement arrangement;
                        // Variant 0 gives arrangement 9 and variant 1 gives arrangement 8. Any
                        // other value calls CheckFailures.fail and returns null instead of Unit.
                        if (variant == 0) {
                            arrangement = new ShortNavigationBarArrangement((byte) 9);
                        } else {
                            if (variant != 1) {
                                CheckFailures.fail("Invalid ItemsArrangement value.");
                                return null;
                            }
                            arrangement = new ShortNavigationBarArrangement((byte) 8);
                        }
                        // Long.hashCode reduces the composite key hash from long to int so it can
                        // be boxed for the KEY_HASH setter.
                        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                        Modifier modifier2 = LayoutModifiers.materialize(composer, modifier);
                        // While inserting, a new node is created from the CONSTRUCTOR setter;
                        // otherwise the existing node at this position is reused.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(NodeSetters.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.update(NodeSetters.MEASURE_POLICY, composer, arrangement);
                        NodeUpdates.update(NodeSetters.LOCALS, composer, scope);
                        Integer boxedHash = hash;
                        NodeUpdates.update(NodeSetters.KEY_HASH, composer, boxedHash);
                        // The modifier is set after NodeUpdates.applyKeyHash, while arrangement, scope and hash
                        // are set before it.
                        NodeUpdates.applyKeyHash(composer);
                        NodeUpdates.update(NodeSetters.MODIFIER, composer, modifier2);
                        // Renders the slot content inside the node that was just set up.
                        Strings.render(0, slot, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Kinds 11 and up, and any negative kind, land here and call Content.invoke
                    // with the raw extra.
                    Content content = (Content) payload;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    content.invoke(extra, composer, ChangedBits.updateChangedFlags(variant | 1));
                    return unit;
                }
        }
    }
}
