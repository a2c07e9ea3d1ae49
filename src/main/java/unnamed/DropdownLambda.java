/*
 * Draws one of two Compose UI pieces, picked by kind: a row with an icon, a title and subtitle
 * column, and a switch, or an exposed dropdown box with a text field anchor and a menu. The
 * constructors fix the kind and what content and extra hold, and invoke casts them back before
 * emitting layout nodes straight through the Composer. Each startReusableNode is closed by a
 * matching endNode in nesting order. The only state kept between calls is the static arrow icon in
 * IconCache and the values remembered in the composer's slots.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function3 so an instance can be passed where a lambda taking a receiver, a Composer
 * and an int of change flags is expected. Every field is final, so what is drawn changes only when
 * a new instance is built.
 */
public final class DropdownLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Chooses the branch in invoke. The first constructor sets 0 and the second sets 1, and any
     * value other than 0 takes the default branch.
     */
    public final byte kind;
    /**
     * Kind 0 passes this as the switch's checked state. Other kinds pass it to dropdownMenu as the
     * menu's open state.
     */
    public final boolean expanded;
    public final Object content;
    public final Function<?> extra;
    public final ImageVector icon;
    public final String title;
    public final String subtitle;

    public DropdownLambda(boolean expanded, HapticFeedback haptic, Function1<Boolean, Unit> callback, ImageVector icon, String title, String subtitle) {
        // This kind requires content to be a HapticFeedback and extra a Function1, as case 0
        // casts them.
        kind = 0;
        this.expanded = expanded;
        content = haptic;
        extra = callback;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public DropdownLambda(boolean expanded, Function0<Unit> content, Function<?> slot, String title, String subtitle, ImageVector icon) {
        // This kind requires content to be a Function0 and extra a Function3, as the default
        // branch casts them.
        kind = 1;
        this.expanded = expanded;
        this.content = content;
        extra = slot;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        // Sentinel the composer hands back from rememberedValue for a slot that has never been
        // written. It is compared by identity to decide when to build and store a value.
        Object empty = Composer.Companion.getEmpty();
        // One node factory shared by every createNode call below, whichever layout node is being
        // inserted.
        Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
        switch (kind) {
            case 0: {
                HapticFeedback haptic = (HapticFeedback) content;
                Function1 callback = (Function1) extra;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // With changed = 16, 16 & 0x11 = 16, so the first argument is false and the
                // composer may skip the whole body. With changed = 0 the argument is true and the
                // row is emitted.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                    Modifier modifierBase = Modifier.Companion;
                    Modifier rowModifier = PaddingModifiers.paddingAll(modifierBase, 16.0F).then(SizeModifiers.fillMaxWidth);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    // The key hash and locals are read before startReusableNode, so they describe
                    // the position where this node is about to open.
                    int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    // On first composition the node is created. On recomposition the node already
                    // at this slot is reused and only the setters below update it.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The four setter functions are fetched once here and reused for the icon box
                    // and the text column nodes.
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(setPolicy, composer, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(setLocals, composer, rowLocals);
                    Integer rowHashValue = rowHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(setKeyHash, composer, rowHashValue);
                    NodeUpdater.commitKeyHash(composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(setModifier, composer, rowMaterialized);
                    // Icon box of fixed size 24, with a 16 padding argument that keeps it apart
                    // from the text column.
                    Modifier iconModifier = SizeModifiers.size(PaddingModifiers.paddingSides(modifierBase, 0.0F, 0.0F, 16.0F, 0.0F, 11), 24.0F);
                    MeasurePolicy iconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int iconHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
                    Modifier iconMaterialized = ComposedModifierKt.materializeModifier(composer, iconModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, iconPolicy);
                    NodeUpdater.set(setLocals, composer, iconLocals);
                    ComposeHelpers.setKeyHash(iconHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, iconMaterialized);
                    CompositionLocal themeKey = ThemeLocals.theme;
                    // The icon is tinted with the theme's icon color, read from the theme
                    // composition local.
                    long iconColor = ((Theme) composer.consume(themeKey)).colors.iconColor;
                    IconComposables.icon(icon, null, null, iconColor, composer, 48, 4);
                    // Closes the icon box, so the column that follows is a sibling inside the row
                    // and not a child of the box.
                    composer.endNode();
                    // Weight 1 with fill true makes the column take all row width left over after
                    // the icon box and the switch.
                    Modifier columnModifier = PaddingModifiers.paddingSides(new LayoutWeightElement(1.0F, true), 0.0F, 0.0F, 8.0F, 0.0F, 11);
                    SpacedByAlignment spacingAlignment = new SpacedByAlignment((byte) 1);
                    // The spaced-by arrangement puts 6 between the title and subtitle texts.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedByArrangement(6.0F, true, spacingAlignment), Alignment.Companion.getStart(), composer, 6);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocals, composer, columnLocals);
                    ComposeHelpers.setKeyHash(columnHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, columnMaterialized);
                    TextStyle titleStyle = ((Theme) composer.consume(themeKey)).typography.titleStyle;
                    long titleColor = ((Theme) composer.consume(themeKey)).colors.titleColor;
                    TextComposables.text(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                    TextStyle subtitleStyle = ((Theme) composer.consume(themeKey)).typography.subtitleStyle;
                    long subtitleColor = ((Theme) composer.consume(themeKey)).colors.subtitleColor;
                    TextComposables.text(subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                    // Closes the text column. The switch below therefore becomes the row's last
                    // child.
                    composer.endNode();
                    // The non-short-circuit | makes both changed checks run on every composition,
                    // which keeps the composer's recorded comparison slots in step. A new callback
                    // is built only when haptic or callback differs, or on first composition.
                    boolean invalid = composer.changedInstance(haptic) | composer.changed(callback);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new StateCallbackLambda(haptic, callback, (byte) 9);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    // The remembered wrapper around haptic and callback is what the switch calls
                    // when toggled.
                    SwitchComposables.toggleSwitch(expanded, onCheckedChange, null, false, null, composer, 0);
                    // Closes the row opened at the start of this branch.
                    composer.endNode();
                } else {
                    // Reached when shouldExecute says nothing changed, so the previously emitted
                    // group is kept as it is.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Function0 itemContent = (Function0) content;
                Function3 itemSlot = (Function3) extra;
                ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Record whether the scope argument changed since the last composition.
                if ((changed & 6) == 0) {
                    // Runs only when the caller left bits 6 unset. Bit 8 picks changedInstance
                    // over changed for the comparison. Example: changed = 0 and the scope changed
                    // gives changed = 4, and an unchanged scope gives 2.
                    changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                }
                // With changed = 18, 18 & 0x13 = 18, so the first argument is false and the
                // composer may skip. With changed = 4 the result is 0, the argument is true and
                // the body runs.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    Modifier modifierBase = Modifier.Companion;
                    // The anchor modifier of the scope (menuAnchor: focus, position, pointer/key toggle and
                    // "expandable" semantics).
                    Modifier anchorModifier = DropdownAnchors.menuAnchor(scope, modifierBase);
                    // The anchor box aligns its children to the top start. Its modifier comes from
                    // menuAnchor, so the box itself acts as the dropdown anchor.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, anchorModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
                    NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, boxLocals);
                    Integer boxHashValue = boxHash;
                    NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxHashValue);
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, boxMaterialized);
                    // Build the arrow icon once and cache it.
                    ImageVector arrowIcon = IconCache.keyboardArrowDown;
                    // IconCache.keyboardArrowDown is a static field, so the vector is built on the
                    // first call that finds it null and shared by all later calls and instances.
                    if (arrowIcon == null) {
                        // The icon is 24 by 24 and uses a 24 by 24 viewport.
                        VectorIconBuilder builder = new VectorIconBuilder("keyboard_arrow_down", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        long fillColor = Colors.BLACK;
                        SolidFill fill = new SolidFill(fillColor);
                        VectorPathBuilder path = VectorPaths.startAt(11.63F, 14.91F);
                        path.quadTo(11.45F, 14.85F, 11.3F, 14.7F);
                        path.lineTo(6.7F, 10.1F);
                        path.quadTo(6.43F, 9.82F, 6.43F, 9.4F);
                        path.quadTo(6.43F, 8.98F, 6.7F, 8.7F);
                        path.reflectiveQuadTo(7.4F, 8.42F);
                        path.reflectiveQuadTo(8.1F, 8.7F);
                        path.lineTo(12.0F, 12.6F);
                        path.lineTo(15.9F, 8.7F);
                        path.quadTo(16.18F, 8.42F, 16.6F, 8.42F);
                        path.reflectiveQuadTo(17.3F, 8.7F);
                        path.reflectiveQuadToRelative(0.27F, 0.7F);
                        path.reflectiveQuadTo(17.3F, 10.1F);
                        path.lineToRelative(-4.6F, 4.6F);
                        path.quadToRelative(-0.15F, 0.15F, -0.33F, 0.21F);
                        // The last two arguments, 11.63 and 14.91, equal the starting point given
                        // to startAt, so the outline closes where it began.
                        VectorPaths.finishPath(path, 12.0F, 14.98F, 11.63F, 14.91F);
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        arrowIcon = builder.build();
                        IconCache.keyboardArrowDown = arrowIcon;
                    }
                    // Remembered with no keys, so the same handler instance is kept for this slot
                    // across every recomposition.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new NoOpValueChange((byte) 21);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onValueChange = (Function1) remembered;
                    // title is the field's value and subtitle the fourth argument. The caller's
                    // icon and the cached arrow icon are both handed to the field.
                    MenuComposables.textField(title, onValueChange, null, subtitle, false, false, true, icon, arrowIcon, 0, 0, null, null, null, null, null, composer,
                            12582960, 0, 261236);
                    // Closes the anchor box before the menu is emitted, so the menu is not a child
                    // of the box node.
                    composer.endNode();
                    RoundedCornerShape menuShape = ShapeFactory.rounded(24.0F);
                    // Precedence gives 8 | (changed & 0xe), so the scope comparison bits computed
                    // above are passed on. For example, changed = 4 gives 12. The menu uses the
                    // rounded shape with radius 24 and draws its items through itemContent and
                    // itemSlot.
                    MenuComposables.dropdownMenu(scope, expanded, itemContent, null, null, false, menuShape, 0L, 0.0F, itemSlot, composer, 8 | changed & 0xe);
                } else {
                    // Reached when the scope and the other flags show no change, so the anchor box
                    // and menu already emitted are kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
