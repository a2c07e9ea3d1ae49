package unnamed;

/**
 * One composable lambda with two bodies. kind 0 draws a row with an icon, title, subtitle and
 * switch. kind 1 draws an anchored text field plus its dropdown menu. The constructor fixes kind
 * and the types held in content and extra.
 */
public final class DropdownLambda implements ComposeFunction {
    public final byte kind;
    public final boolean expanded;
    public final Object content;
    public final FunctionBase extra;
    public final VectorIcon style;
    public final String title;
    public final String subtitle;

    public DropdownLambda(boolean expanded, ToggleState state, ClickCallback callback, VectorIcon style, String title, String subtitle) {
        // This kind requires content to be a ToggleState and extra a ClickCallback, as case 0
        // casts them.
        kind = 0;
        this.expanded = expanded;
        content = state;
        extra = callback;
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
    }

    public DropdownLambda(boolean expanded, ItemContent content, ItemSlot slot, String title, String subtitle, VectorIcon style) {
        // This kind requires content to be an ItemContent and extra an ItemSlot, as the default
        // branch casts them.
        kind = 1;
        this.expanded = expanded;
        this.content = content;
        extra = slot;
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = ComposerConstants.EMPTY;
        NodeFactory factory = LayoutNodeFactories.CONSTRUCTOR;
        // Any kind other than 0 takes the default branch, which casts content and extra to the
        // menu types. A mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                ToggleState toggleState = (ToggleState) content;
                ClickCallback clickCallback = (ClickCallback) extra;
                ComposerHandle composer = (ComposerHandle) o2;
                int changed = (Integer) o3;
                // Bit 0 goes through as is; the second argument is false only when bit 4 is set
                // and bit 0 is clear.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    VerticalAlignment rowAlignment = UiConstants.rowAlignment;
                    BaseModifier modifierBase = BaseModifier.INSTANCE;
                    UiModifier rowModifier = PaddingModifiers.paddingAll(modifierBase, 16.0F).then(SizeModifiers.fillMaxWidth);
                    RowLayoutPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.defaultRow, rowAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap rowLocals = composer.currentLocals();
                    UiModifier rowMaterialized = ModifierSupport.materialize(composer, rowModifier);
                    UiNodeCompanion.instance.getClass();
                    // Each layout node follows the same order: open the reusable node, create it
                    // when inserting or reuse it otherwise, then set policy, locals, key hash and
                    // modifier. A matching end(true) closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = UiConstants.setMeasurePolicy;
                    NodeUpdater.set(setPolicy, composer, rowPolicy);
                    NodeSetter setLocals = UiConstants.setLocals;
                    NodeUpdater.set(setLocals, composer, rowLocals);
                    Integer rowHashValue = rowHash;
                    NodeSetter setKeyHash = UiConstants.setCompositeKeyHash;
                    NodeUpdater.set(setKeyHash, composer, rowHashValue);
                    NodeUpdater.commitKeyHash(composer);
                    NodeSetter setModifier = UiConstants.setModifier;
                    NodeUpdater.set(setModifier, composer, rowMaterialized);
                    UiModifier iconModifier = SizeModifiers.size(PaddingModifiers.paddingSides(modifierBase, 0.0F, 0.0F, 16.0F, 0.0F, 11), 24.0F);
                    BoxLayoutPolicy iconPolicy = BoxPolicies.rememberBoxPolicy(UiConstants.iconBoxAlignment, false);
                    int iconHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap iconLocals = composer.currentLocals();
                    UiModifier iconMaterialized = ModifierSupport.materialize(composer, iconModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, iconPolicy);
                    NodeUpdater.set(setLocals, composer, iconLocals);
                    ComposeHelpers.setKeyHash(iconHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, iconMaterialized);
                    CompositionLocalKey themeKey = ThemeLocals.theme;
                    long iconColor = ((Theme) composer.consume(themeKey)).colors.iconColor;
                    IconComposables.icon(style, null, null, iconColor, composer, 48, 4);
                    // Closes the icon box. The column and switch that follow are still children of
                    // the row opened above.
                    composer.end(true);
                    UiModifier columnModifier = PaddingModifiers.paddingSides(new WeightModifier(1.0F, true), 0.0F, 0.0F, 8.0F, 0.0F, 11);
                    ArrangementAlignment spacingAlignment = new ArrangementAlignment((byte) 1);
                    // The column gets a spacing of 6 between title and subtitle. The weight of 1
                    // lets it take the width left between icon and switch.
                    ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(6.0F, true, spacingAlignment), UiConstants.columnAlignment, composer, 6);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap columnLocals = composer.currentLocals();
                    UiModifier columnMaterialized = ModifierSupport.materialize(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocals, composer, columnLocals);
                    ComposeHelpers.setKeyHash(columnHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, columnMaterialized);
                    TextStyleSpec titleStyle = ((Theme) composer.consume(themeKey)).typography.titleStyle;
                    long titleColor = ((Theme) composer.consume(themeKey)).colors.titleColor;
                    TextComposables.text(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                    TextStyleSpec subtitleStyle = ((Theme) composer.consume(themeKey)).typography.subtitleStyle;
                    long subtitleColor = ((Theme) composer.consume(themeKey)).colors.subtitleColor;
                    TextComposables.text(subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                    composer.end(true);
                    // The non-short-circuit | keeps both comparisons running on every pass, even
                    // when the first already reports a change.
                    boolean invalid = composer.changedInstance(toggleState) | composer.changed(clickCallback);
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt on the first composition (empty slot) or when the
                    // state instance or the callback changes. Otherwise the cached one is reused.
                    if (invalid || remembered == empty) {
                        remembered = new StateCallbackLambda(toggleState, clickCallback, (byte) 9);
                        composer.updateRememberedValue(remembered);
                    }
                    ClickCallback onCheckedChange = (ClickCallback) remembered;
                    SwitchComposables.toggleSwitch(expanded, onCheckedChange, null, false, null, composer, 0);
                    // Closes the row opened at the start of this branch.
                    composer.end(true);
                } else {
                    // When execution is not required, the whole group is skipped and no node is
                    // touched.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ItemContent itemContent = (ItemContent) content;
                ItemSlot itemSlot = (ItemSlot) extra;
                DropdownScope scope = (DropdownScope) o;
                ComposerHandle composer = (ComposerHandle) o2;
                int changed = (Integer) o3;
                // Record whether the scope argument changed since the last composition.
                if ((changed & 6) == 0) {
                    // Bit 8 picks the comparison: clear uses changed, set uses changedInstance.
                    // The result sets 4 (changed) or 2 (unchanged), so this runs once, only while
                    // neither bit is set.
                    changed |= ((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                }
                // Bit 0 goes through as is; the second argument is false only when bits 0x13 equal
                // 18, i.e. bit 0 clear, bit 4 set and the scope marked unchanged (2).
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    AnchorRequester requester = scope.requester;
                    BaseModifier modifierBase = BaseModifier.INSTANCE;
                    UiModifier anchored = ModifierSupport.attach(modifierBase, requester);
                    StateHolder anchorState = scope.anchorState;
                    StateLambda positionCallback = new StateLambda(anchorState, (byte) 9);
                    UiModifier positioned = anchored.then(new CallbackModifierElement(positionCallback));
                    boolean menuExpanded = scope.expanded;
                    ClickCallback onExpandedChange = scope.onExpandedChange;
                    // One toggle instance serves pointer input, key handling and semantics, so all
                    // three flip the same state.
                    ExpandToggleLambda toggle = new ExpandToggleLambda(anchorState, onExpandedChange, menuExpanded, (byte) 2);
                    StateHolder menuState = scope.menuState;
                    String expandedLabel = scope.expandedLabel;
                    String collapsedLabel = scope.collapsedLabel;
                    String toggleLabel = scope.toggleLabel;
                    KeyboardControllerRef keyboard = scope.keyboard;
                    AnchorRequester semanticsRequester = scope.requester;
                    UiModifier anchorModifier = positioned.then(SemanticsModifiers.semantics(KeyModifiers.onPreviewKey(PointerInputs.pointerInput(modifierBase, toggle, new ToggleInvoker(toggle, (byte) 1)), new KeyEventLambda(toggle, menuExpanded, menuState)), false,
                            new SemanticsLambda(menuExpanded, expandedLabel, collapsedLabel, toggleLabel, semanticsRequester, toggle, keyboard)));
                    BoxLayoutPolicy boxPolicy = BoxPolicies.rememberBoxPolicy(UiConstants.anchorBoxAlignment, false);
                    int boxHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap boxLocals = composer.currentLocals();
                    UiModifier boxMaterialized = ModifierSupport.materialize(composer, anchorModifier);
                    UiNodeCompanion.instance.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiConstants.setMeasurePolicy, composer, boxPolicy);
                    NodeUpdater.set(UiConstants.setLocals, composer, boxLocals);
                    Integer boxHashValue = boxHash;
                    NodeUpdater.set(UiConstants.setCompositeKeyHash, composer, boxHashValue);
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(UiConstants.setModifier, composer, boxMaterialized);
                    // Build the arrow icon once and cache it.
                    VectorIcon arrowIcon = IconCache.keyboardArrowDown;
                    // Only the first composition builds the icon. Later ones read the static
                    // field.
                    if (arrowIcon == null) {
                        // The path coordinates are in a 24 by 24 viewport. The path starts and
                        // closes at (11.63, 14.91).
                        VectorIconBuilder builder = new VectorIconBuilder("keyboard_arrow_down", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        long fillColor = ColorConstants.fillColor;
                        SolidBrush fill = new SolidBrush(fillColor);
                        VectorPathBuilder path = ComposeHelpers.startPath(11.63F, 14.91F);
                        path.quadTo(11.45F, 14.85F, 11.3F, 14.7F);
                        path.lineTo(6.7F, 10.1F);
                        path.quadTo(6.43F, 9.82F, 6.43F, 9.4F);
                        path.quadTo(6.43F, 8.98F, 6.7F, 8.7F);
                        path.smoothQuadTo(7.4F, 8.42F);
                        path.smoothQuadTo(8.1F, 8.7F);
                        path.lineTo(12.0F, 12.6F);
                        path.lineTo(15.9F, 8.7F);
                        path.quadTo(16.18F, 8.42F, 16.6F, 8.42F);
                        path.smoothQuadTo(17.3F, 8.7F);
                        path.smoothQuadToRelative(0.27F, 0.7F);
                        path.smoothQuadTo(17.3F, 10.1F);
                        path.lineToRelative(-4.6F, 4.6F);
                        path.quadToRelative(-0.15F, 0.15F, -0.33F, 0.21F);
                        ComposeHelpers.closeCurve(path, 12.0F, 14.98F, 11.63F, 14.91F);
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        arrowIcon = builder.build();
                        IconCache.keyboardArrowDown = arrowIcon;
                    }
                    Object remembered = composer.rememberedValue();
                    // Nothing is compared here, so this callback is created once per slot and
                    // never replaced.
                    if (remembered == empty) {
                        remembered = new SharedLambda((byte) 21);
                        composer.updateRememberedValue(remembered);
                    }
                    ClickCallback onValueChange = (ClickCallback) remembered;
                    MenuComposables.textField(title, onValueChange, null, subtitle, false, false, true, style, arrowIcon, 0, 0, null, null, null, null, null, composer,
                            12582960, 0, 261236);
                    // Closes the anchor box. The dropdown menu below is composed outside it.
                    composer.end(true);
                    RoundedShape menuShape = ShapeFactory.rounded(24.0F);
                    // & binds tighter than |, so this is 8 | (changed & 0xe). It forwards the
                    // scope-change bits and always sets 8. Example: changed 0x13 gives 0x02, so 10
                    // is passed.
                    MenuComposables.dropdownMenu(scope, expanded, itemContent, null, null, false, menuShape, 0L, 0.0F, itemSlot, composer, 8 | changed & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
