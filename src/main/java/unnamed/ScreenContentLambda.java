/*
 * Holds the values for one of five composable sheet bodies and draws the matching one when Compose
 * calls invoke with a composer and a changed-flags integer. Each of the five constructors stores
 * its arguments in the same nine shared Object fields, each in a different arrangement, and sets
 * kind. invoke switches on kind and casts the fields back to their real types. Every branch first
 * asks the composer whether it must run, and otherwise skips to the group end. Callbacks handed to
 * child composables are kept in remembered slots and rebuilt only when the values they capture
 * change. Layout nodes are opened with startReusableNode, then get a created or reused node, then
 * policy, locals, key hash and modifier updates, and are closed with endNode.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import ca.pritanex.umihi.music.R;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Implements ComposeFunction through a single three-argument invoke. The nine Object fields are
 * shared by the five layouts, so a field's type depends on kind and is recovered only by the casts
 * at the top of each branch.
 */
public final class ScreenContentLambda implements ComposeFunction {
    /**
     * Each constructor sets a fixed value from 0 to 4, and only the switch in invoke reads it.
     * Values 0 to 3 have their own cases and 4 reaches the default branch.
     */
    public final byte kind;
    /**
     * Kind 0: the state whose Boolean value shows the create dialog. Kind 1: the details string.
     * Kind 2: the state behind the first text field. Kind 3: the title state given to the grid
     * content. Kind 4: the menu state given to each ItemAction.
     */
    public final Object observed;
    /**
     * Kind 0: the ScreenUiState. Kind 1: the title string. Kind 2: the state behind the second
     * text field. Kind 3: the scaffold padding. Kind 4: the add-to-playlist callback.
     */
    public final Object primary;
    /**
     * Kind 0: the PlaybackControl. Kind 1: the subtitle string. Kind 2: the Boolean state holding
     * the dropdown's expanded flag. Kind 3: the top bar height. Kind 4: the go-to-artist callback,
     * which may be null.
     */
    public final Object secondary;
    /**
     * Kinds 0 and 4: the Song. Kind 1: the Context. Kind 2: the state whose value is the selected
     * OptionEntry. Kind 3: the header LinkItem.
     */
    public final Object subject;
    /**
     * Kinds 0, 1 and 2: the CoroutineScope captured by the close and confirm actions. Kind 3: the
     * route ClickCallback. Kind 4: the remove callback, which may be null.
     */
    public final Object scope;
    /**
     * Kinds 0, 1 and 2: the Navigator. Kind 3: the NavHost. Kind 4: the download callback, which
     * may be null.
     */
    public final Object host;
    /**
     * The only field typed as ItemContent. It holds onChanged for kind 0, onDismiss for kinds 1
     * and 2, the header click for kind 3 and onPlay for kind 4.
     */
    public final ItemContent callback;
    /**
     * Kind 0: the close-sheet callback, which is the onDismiss parameter. Kind 1: the
     * ErrorReportClipboard. Kind 2: the submit ComposeFunction. Kind 3: the ArrayList of links.
     * Kind 4: the play-next callback.
     */
    public final Object extra;

    /**
     * Builds the song menu, kind 4. invoke tests onGoToArtist, onRemove and onDownload for null,
     * and a null one hides its entry. onPlay, onPlayNext and onAddToPlaylist always get an entry.
     */
    public ScreenContentLambda(ItemContent onPlay, ItemContent onPlayNext, ItemContent onAddToPlaylist, ItemContent onGoToArtist, ItemContent onRemove, ItemContent onDownload, ObservableState menuState, Song song) {
        this.kind = (byte) 4;
        this.callback = onPlay;
        this.extra = onPlayNext;
        this.primary = onAddToPlaylist;
        this.secondary = onGoToArtist;
        this.scope = onRemove;
        this.host = onDownload;
        this.subject = song;
        this.observed = menuState;
    }

    /**
     * Builds the create form, kind 2. The four state parameters go into observed, primary,
     * secondary and subject in that order. invoke reads them back under different local names, so
     * any change to one assignment must be matched in the case 2 casts.
     */
    public ScreenContentLambda(ObservableState title, ObservableState description, ObservableState expanded, ObservableState option, CoroutineScope coroutineScope, Navigator navigator, ItemContent onDismiss, ComposeFunction onSubmit) {
        this.kind = (byte) 2;
        this.observed = title;
        this.primary = description;
        this.secondary = expanded;
        this.subject = option;
        this.scope = coroutineScope;
        this.host = navigator;
        this.callback = onDismiss;
        this.extra = onSubmit;
    }

    /**
     * Builds the link grid, kind 3. padding and topBarHeight are read only to compute the grid's
     * top content padding. The other six values are captured by the remembered LinkGridContent.
     */
    public ScreenContentLambda(BoxPadding padding, SpacingValue topBarHeight, LinkItem header, ItemContent onHeaderClick, ArrayList links, ClickCallback route, NavHost navHost, ObservableState title) {
        this.kind = (byte) 3;
        this.primary = padding;
        this.secondary = topBarHeight;
        this.subject = header;
        this.callback = onHeaderClick;
        this.extra = links;
        this.scope = route;
        this.host = navHost;
        this.observed = title;
    }

    /**
     * Builds the error report sheet, kind 1. title and message are shown as text. context, details
     * and clipboard feed the copy action, and coroutineScope, navigator and onDismiss feed the
     * close action.
     */
    public ScreenContentLambda(String title, String message, CoroutineScope coroutineScope, Context context, String details, ErrorReportClipboard clipboard, Navigator navigator, ItemContent onDismiss) {
        this.kind = (byte) 1;
        this.primary = title;
        this.secondary = message;
        this.scope = coroutineScope;
        this.subject = context;
        this.observed = details;
        this.extra = clipboard;
        this.host = navigator;
        this.callback = onDismiss;
    }

    /**
     * Builds the add-to-playlist sheet, kind 0. The dialog state is shared by the header toggle,
     * the create dialog and its dismiss action. onDismiss is stored in extra and read back as the
     * close-sheet callback.
     */
    public ScreenContentLambda(ScreenUiState uiState, PlaybackControl playbackControl, Song song, ObservableState dialog, ItemContent onChanged, CoroutineScope coroutineScope, Navigator navigator, ItemContent onDismiss) {
        this.kind = (byte) 0;
        this.primary = uiState;
        this.secondary = playbackControl;
        this.subject = song;
        this.observed = dialog;
        this.callback = onChanged;
        this.scope = coroutineScope;
        this.host = navigator;
        this.extra = onDismiss;
    }

    /**
     * Compose entry point. receiver is not read. composerArg must be the Composer and changedArg a
     * boxed Integer, or the casts throw ClassCastException. Every branch returns Unit.INSTANCE
     * after drawing or skipping, except the kind 0 path for an unmatched status type, which
     * returns null after WhenErrors.noBranchMatched().
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // str holds the artwork source for kind 0. song is assigned only in the default branch.
        String str;
        Song song;
        // Only kind 4 reaches default, because no constructor sets a value outside 0 to 4.
        switch (this.kind) {
            // Track header, list state and the action buttons below it
            case 0: {
                // The casts follow the kind 0 constructor's assignments. observed is read as
                // inSelectionMode and extra as closeSheetCallback.
                final ScreenUiState uiState = (ScreenUiState) primary;
                final PlaybackControl playbackControl = (PlaybackControl) secondary;
                Song currentTrack = (Song) subject;
                final ObservableState inSelectionMode = (ObservableState) observed;
                CoroutineScope screenScope = (CoroutineScope) scope;
                Navigator navigator = (Navigator) host;
                ItemContent onChanged = this.callback;
                ItemContent closeSheetCallback = (ItemContent) extra;

                final Composer composer = (Composer) composerArg;
                final int changed = ((Integer) changedArg).intValue();

                // shouldExecute receives two values derived from changed. When it returns false,
                // the else branch calls skipToGroupEnd, nothing below runs and the previous output
                // of this group stays.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    FillModifier fillWidth = Sizes.FILL_MAX_WIDTH;
                    // The outer column fills the width. Of the four padding values only the last
                    // one, 24, is nonzero, and the trailing 7 is passed to paddingWithMask
                    // unchanged.
                    Modifier modifier = Keys.paddingWithMask(fillWidth, 0.0f, 0.0f, 0.0f, 24.0f, 7);
                    HorizontalAlignment centerHorizontally = ComposeConstants.CENTER_HORIZONTALLY;
                    Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                    // Children stack from the top and are centered horizontally.
                    ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(top, centerHorizontally, composer, 48);
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node is started. The updates below then write them into it.
                    int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope$runtime_release = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = LayoutModifiers.materialize(composer, modifier);
                    // This group is closed by the last endNode() of the block. Every
                    // startReusableNode here is paired with one endNode(), innermost first.
                    // Adding or dropping one shifts every later node and slot.
                    composer.startReusableNode();
                    // On first composition the composer is inserting, so a node is created with
                    // Nodes.CONSTRUCTOR. On recomposition the node already in this slot is reused.
                    if (composer.getInserting()) {
                        composer.createNode(Nodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // The updates run in this order: measure policy, locals, key hash, then
                    // modifier. applyKeyHash follows the hash update on this outer node.
                    NodeUpdates.update(ComposeConstants.SET_MEASURE_POLICY, composer, columnPolicy);
                    NodeUpdates.update(ComposeConstants.SET_LOCAL_SCOPE, composer, currentCompositionLocalScope$runtime_release);
                    NodeUpdates.update(ComposeConstants.SET_KEY_HASH, composer, Integer.valueOf(currentCompositeKeyHash));
                    NodeUpdates.applyKeyHash(composer);
                    NodeUpdates.update(ComposeConstants.SET_MODIFIER, composer, materialize);
                    // The header row fills the width with 24 on each side and 16 between children,
                    // and centers them vertically.
                    Modifier modifier2 = Keys.paddingSymmetric(fillWidth, 24.0f, 0.0f, 2);
                    VerticalAlignment centerVertically = ComposeConstants.CENTER_VERTICALLY;
                    RowMeasurePolicy rowPolicy = Rows.measurePolicy(new SpacedByArrangement(16.0f, true, new SpacedByAlignment((byte) 1)), centerVertically, composer, 54);
                    int currentCompositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope$runtime_release2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize2 = LayoutModifiers.materialize(composer, modifier2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(Nodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.update(ComposeConstants.SET_MEASURE_POLICY, composer, rowPolicy);
                    NodeUpdates.update(ComposeConstants.SET_LOCAL_SCOPE, composer, currentCompositionLocalScope$runtime_release2);
                    // Nested nodes set the hash through ComposeSteps.setKeyHash, not through the
                    // two-call form used on the outer column.
                    ComposeSteps.setKeyHash(currentCompositeKeyHash2, composer, ComposeConstants.SET_KEY_HASH, composer);
                    NodeUpdates.update(ComposeConstants.SET_MODIFIER, composer, materialize2);
                    // The artwork box is 60 by 60 and rounded, with a top-start box policy.
                    Modifier modifier3 = TextUtils.rounded(Sizes.size(Modifier.Companion, 60.0f), false);
                    MeasurePolicy boxPolicy = Boxes.measurePolicy(ComposeConstants.TOP_START, false);
                    int currentCompositeKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope$runtime_release3 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize3 = LayoutModifiers.materialize(composer, modifier3);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(Nodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.update(ComposeConstants.SET_MEASURE_POLICY, composer, boxPolicy);
                    NodeUpdates.update(ComposeConstants.SET_LOCAL_SCOPE, composer, currentCompositionLocalScope$runtime_release3);
                    ComposeSteps.setKeyHash(currentCompositeKeyHash3, composer, ComposeConstants.SET_KEY_HASH, composer);
                    NodeUpdates.update(ComposeConstants.SET_MODIFIER, composer, materialize3);
                    // The artwork is the local thumbnail (thumbnailPath) or, without one, the remote
                    // thumbnailHref.
                    String str2 = currentTrack.getThumbnailPath();
                    if (str2 == null) {
                        str2 = currentTrack.getThumbnailHref();
                        str = str2;
                    } else {
                        str = str2;
                    }
                    // The artwork gets the shared placeholder and the path chosen above.
                    DropdownSetting.artwork(ArtworkPlaceholder.INSTANCE.placeholder(), str, null, 0.0f, composer, 0, 12);
                    // Closes the artwork box right after its only child, before the text column
                    // opens as the next sibling in the row.
                    composer.endNode();
                    // Weight 1 with fill set to true makes the text column take the row width left
                    // after the 60 box and the 16 gap.
                    LayoutWeight rowWeight = new LayoutWeight(1.0f, true);
                    ColumnMeasurePolicy columnPolicy2 = Columns.measurePolicy(top, ComposeConstants.START, composer, 0);
                    int currentCompositeKeyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope$runtime_release4 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize4 = LayoutModifiers.materialize(composer, rowWeight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(Nodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.update(ComposeConstants.SET_MEASURE_POLICY, composer, columnPolicy2);
                    NodeUpdates.update(ComposeConstants.SET_LOCAL_SCOPE, composer, currentCompositionLocalScope$runtime_release4);
                    ComposeSteps.setKeyHash(currentCompositeKeyHash4, composer, ComposeConstants.SET_KEY_HASH, composer);
                    NodeUpdates.update(ComposeConstants.SET_MODIFIER, composer, materialize4);
                    // The track title uses the theme's title style at medium weight, read through
                    // composer.consume of SheetTheme.LOCAL.
                    String str3 = currentTrack.getTitle();
                    TextStyleHolder textStyleHolder = ((ThemeHolder) composer.consume(SheetTheme.LOCAL)).typography.titleStyle;
                    TextFields.text(str3, null, 0L, 0L, FontWeights.MEDIUM, null, 0L, null, 0L, 2, false, 1, 0, textStyleHolder, composer, 1572864, 24960, 110526);
                    // The artists line uses the body style and the theme's secondary color.
                    String str4 = currentTrack.getArtists();
                    TextStyleHolder textStyleHolder2 = ((ThemeHolder) composer.consume(SheetTheme.LOCAL)).typography.bodyStyle;
                    TextFields.text(str4, null, ((ThemeHolder) composer.consume(SheetTheme.LOCAL)).colors.secondary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyleHolder2, composer, 0, 24960, 110586);
                    // The first endNode closes the text column and the second closes the header
                    // row. The outer column stays open until the end of the block.
                    composer.endNode();
                    composer.endNode();
                    // Adds 8 of vertical space between the header and the status area.
                    Spacing.spacer(composer, Sizes.height(Modifier.Companion, 8.0f));
                    // status picks the branch below. The loading flag, held in selectionMode,
                    // decides between a spinner and the list for ContentState, and later disables
                    // the buttons.
                    AsyncState state = uiState.status;
                    boolean selectionMode = uiState.loading;
                    if (state instanceof LoadingState) {
                        // Each status branch opens a replaceable group with its own key and closes
                        // it with endReplaceableGroup(). Remembered values inside one branch are
                        // therefore not handed to another branch when the status changes type.
                        composer.startReplaceableGroup(1135361145);
                        // The spinner has 32 of padding above and below.
                        ProgressIndicator.circular(Keys.paddingSymmetric(Modifier.Companion, 0.0f, 32.0f, 1), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                        composer.endReplaceableGroup();
                    } else if (state instanceof ErrorState) {
                        composer.startReplaceableGroup(1135574053);
                        // The error state's exception is shown together with a remembered retry
                        // action.
                        Exception error = ((ErrorState) state).error;
                        // The retry action is rebuilt when playbackControl or currentTrack
                        // changes, or on first composition when the slot holds ComposerDefaults.EMPTY.
                        // Otherwise the same instance is passed on, so the error content sees an
                        // unchanged callback.
                        boolean changedRetry = composer.changedInstance(playbackControl) | composer.changed(currentTrack);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedRetry || rememberedValue == ComposerDefaults.EMPTY) {
                            // RetryLoadAction captures playbackControl and currentTrack, the two
                            // values the check above watches.
                            rememberedValue = new RetryLoadAction(playbackControl, currentTrack, (byte) 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ErrorBox.errorContent(null, error, (ItemContent) rememberedValue, composer, 0);
                        composer.endReplaceableGroup();
                    } else if (state instanceof ContentState) {
                        composer.startReplaceableGroup(1135884704);
                        // Content that is still loading shows the same spinner as LoadingState,
                        // inside its own nested group.
                        if (selectionMode) {
                            composer.startReplaceableGroup(1135883433);
                            ProgressIndicator.circular(Keys.paddingSymmetric(Modifier.Companion, 0.0f, 32.0f, 1), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(1136101332);
                            // The header toggle captures only inSelectionMode, so that is its only
                            // key.
                            boolean changed2 = composer.changed(inSelectionMode);
                            Object rememberedValue2 = composer.rememberedValue();
                            if (changed2 || rememberedValue2 == ComposerDefaults.EMPTY) {
                                rememberedValue2 = new ToggleAction(inSelectionMode, (byte) 0);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            // headerRow gets the toggle built with discriminator 0. The dialog
                            // below uses a ToggleAction on the same state with discriminator 1, so
                            // the two are separate instances in separate slots.
                            ErrorBox.headerRow((ItemContent) rememberedValue2, composer, 0);
                            // An empty items list shows the no_playlists text with 24 padding on
                            // all sides in place of the list.
                            if (((ContentState) state).items.isEmpty()) {
                                composer.startReplaceableGroup(1136266500);
                                TextFields.text(Res.string(R.string.no_playlists, composer), Keys.paddingAll(Modifier.Companion, 24.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                                composer.endReplaceableGroup();
                            } else {
                                composer.startReplaceableGroup(1136535983);
                                // The list fills the width, and its height is bounded between 0
                                // and 420.
                                Modifier fillMaxHeight = Sizes.heightIn(fillWidth, 0.0f, 420.0f, 1);
                                // Rebuilt when the status object, the ui state or playbackControl
                                // changes. These are the three values PlaylistChoiceList captures.
                                boolean changedCallback = composer.changedInstance(state) | composer.changedInstance(uiState) | composer.changedInstance(playbackControl);
                                Object rememberedValue3 = composer.rememberedValue();
                                if (changedCallback || rememberedValue3 == ComposerDefaults.EMPTY) {
                                    rememberedValue3 = new PlaylistChoiceList(state, uiState, playbackControl, (byte) 1);
                                    composer.updateRememberedValue(rememberedValue3);
                                }
                                // The list takes the remembered PlaylistChoiceList as its item callback.
                                AsyncState.lazyColumn(6, 510, null, null, null, null, (ClickCallback) rememberedValue3, composer, null, fillMaxHeight, null, false);
                                composer.endReplaceableGroup();
                            }
                            composer.endReplaceableGroup();
                        }
                        composer.endReplaceableGroup();
                    } else {
                        // Any other status type gets an empty group so the slot structure stays
                        // the same. noBranchMatched is then called and invoke returns null.
                        composer.startReplaceableGroup(36623414);
                        composer.endReplaceableGroup();
                        WhenErrors.noBranchMatched();
                        return null;
                    }
                    // status is read again after the branch. listPopulated is true for
                    // ContentState and LoadingState and false for ErrorState, so an error hides
                    // both buttons. Example: ContentState with loading false gives actionsEnabled
                    // true. LoadingState with loading true shows the row with both chips disabled.
                    AsyncState currentState = uiState.status;
                    boolean listPopulated = (currentState instanceof ContentState) || (currentState instanceof LoadingState);
                    boolean actionsEnabled = listPopulated && !selectionMode;
                    if (listPopulated) {
                        composer.startReplaceableGroup(1137836681);
                        // The button row fills the width with 24 on the left and right and 12 on
                        // top. Its children are spaced 12 apart.
                        Modifier clickable = Keys.paddingWithMask(fillWidth, 24.0f, 12.0f, 24.0f, 0.0f, 8);
                        RowMeasurePolicy rowPolicy2 = Rows.measurePolicy(new SpacedByArrangement(12.0f, true, new SpacedByAlignment((byte) 2)), ComposeConstants.TOP, composer, 6);
                        int currentCompositeKeyHash5 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalScope$runtime_release5 = composer.getCurrentCompositionLocalMap();
                        Modifier materialize5 = LayoutModifiers.materialize(composer, clickable);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(Nodes.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.update(ComposeConstants.SET_MEASURE_POLICY, composer, rowPolicy2);
                        NodeUpdates.update(ComposeConstants.SET_LOCAL_SCOPE, composer, currentCompositionLocalScope$runtime_release5);
                        ComposeSteps.setKeyHash(currentCompositeKeyHash5, composer, ComposeConstants.SET_KEY_HASH, composer);
                        NodeUpdates.update(ComposeConstants.SET_MODIFIER, composer, materialize5);
                        // The cancel chip is tonal and is enabled exactly when actionsEnabled is
                        // true.
                        String s3 = Res.string(R.string.cancel, composer);
                        // ContentAction captures playbackControl, screenScope, navigator and
                        // closeSheetCallback, the four values checked here.
                        boolean changed3 = composer.changedInstance(playbackControl) | composer.changedInstance(screenScope) | composer.changed(navigator) | composer.changed(closeSheetCallback);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed3 || rememberedValue4 == ComposerDefaults.EMPTY) {
                            rememberedValue4 = new ContentAction(playbackControl, screenScope, navigator, closeSheetCallback, (byte) 0);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        ItemContent rememberedValue5 = (ItemContent) rememberedValue4;
                        ButtonSize buttonSize = ButtonSize.regular;
                        ChipButtons.chip(null, s3, null, rememberedValue5, actionsEnabled, buttonSize, ButtonVariant.Tonal, composer, 1769472, 133);
                        String s4 = Res.string(R.string.confirm_add, composer);
                        // Confirm is enabled only when actions are enabled and at least one item
                        // is selected. selectedItems is cast to Collection, so it must implement
                        // it. Example: two selected items and loading false give true. Zero
                        // selected items give false even while the list is shown.
                        boolean enableButton = actionsEnabled && !((Collection) uiState.selectedItems).isEmpty();
                        // The check must cover all seven arguments AddToPlaylistAction captures. If one
                        // is left out, a change to it keeps the action holding the old value.
                        boolean changedAll = composer.changedInstance(uiState) | composer.changedInstance(playbackControl) | composer.changed(currentTrack) | composer.changed(onChanged) | composer.changedInstance(screenScope) | composer.changed(navigator) | composer.changed(closeSheetCallback);
                        Object rememberedValue6 = composer.rememberedValue();
                        if (changedAll || rememberedValue6 == ComposerDefaults.EMPTY) {
                            AddToPlaylistAction action3 = new AddToPlaylistAction(uiState, playbackControl, currentTrack, onChanged, screenScope, navigator, closeSheetCallback);
                            composer.updateRememberedValue(action3);
                            rememberedValue6 = action3;
                        }
                        ItemContent rememberedValue7 = (ItemContent) rememberedValue6;
                        // The confirm chip uses the Filled variant and the cancel chip the Tonal
                        // one. Both use the same regular size.
                        ChipButtons.chip(null, s4, null, rememberedValue7, enableButton, buttonSize, ButtonVariant.Filled, composer, 1769472, 133);
                        // Closes the button row. The replaceable group closes right after it.
                        composer.endNode();
                        composer.endReplaceableGroup();
                    } else {
                        // An empty group for the path without buttons, so both paths leave one
                        // group in this slot.
                        composer.startReplaceableGroup(1139387735);
                        composer.endReplaceableGroup();
                    }
                    // The dialog shows while inSelectionMode holds true. The value is unboxed, so
                    // it must be a non-null Boolean.
                    if (((Boolean) inSelectionMode.getValue()).booleanValue()) {
                        composer.startReplaceableGroup(1139443225);
                        // CreatePlaylistAction captures playbackControl, onChanged and
                        // inSelectionMode, the three keys checked here.
                        boolean changedAll2 = composer.changed(inSelectionMode) | composer.changedInstance(playbackControl) | composer.changed(onChanged);
                        Object rememberedValue8 = composer.rememberedValue();
                        if (changedAll2 || rememberedValue8 == ComposerDefaults.EMPTY) {
                            rememberedValue8 = new CreatePlaylistAction(playbackControl, onChanged, inSelectionMode, (byte) 0);
                            composer.updateRememberedValue(rememberedValue8);
                        }
                        ComposeFunction onSubmit = (ComposeFunction) rememberedValue8;
                        // The dismiss toggle is keyed on inSelectionMode alone, the only value it
                        // captures.
                        boolean changed5 = composer.changed(inSelectionMode);
                        Object rememberedValue9 = composer.rememberedValue();
                        if (changed5 || rememberedValue9 == ComposerDefaults.EMPTY) {
                            rememberedValue9 = new ToggleAction(inSelectionMode, (byte) 1);
                            composer.updateRememberedValue(rememberedValue9);
                        }
                        // Dialogs.confirm gets the create action as its submit and the toggle as
                        // its dismiss.
                        Dialogs.confirm(onSubmit, (ItemContent) rememberedValue9, composer, 0);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(1139994839);
                        composer.endReplaceableGroup();
                    }
                    // Closes the outer column opened at the top of the branch. It must stay the
                    // last node call in this path.
                    composer.endNode();
                } else {
                    // On a skipped composition the previous output of this whole group is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Icon header with text and two buttons side by side
            case 1: {
                // The casts follow the kind 1 constructor. subject is the Context, and observed is
                // the details string, read here as label.
                String title = (String) primary;
                String subtitle = (String) secondary;
                CoroutineScope screenScope = (CoroutineScope) scope;
                Context context = (Context) subject;
                String label = (String) observed;
                ErrorReportClipboard clipboard = (ErrorReportClipboard) extra;
                Navigator navigator = (Navigator) host;

                final Composer composer2 = (Composer) composerArg;
                final int changed2 = ((Integer) changedArg).intValue();

                // The same skip test as kind 0. When it fails, neither the icon cache nor the
                // buttons are touched.
                if (composer2.shouldExecute((changed2 & 0x11) != 16, changed2 & 1)) {
                    FillModifier fillWidth = Sizes.FILL_MAX_WIDTH;
                    // The column padding is 24 left, 16 top, 24 right and 40 bottom. Children are
                    // spaced 16 apart and start-aligned.
                    Modifier modifier4 = Keys.padding(fillWidth, 24.0f, 16.0f, 24.0f, 40.0f);
                    SpacedByArrangement shape = new SpacedByArrangement(16.0f, true, new SpacedByAlignment((byte) 1));
                    ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(shape, ComposeConstants.START, composer2, 6);
                    int currentCompositeKeyHash6 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope$runtime_release6 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize6 = LayoutModifiers.materialize(composer2, modifier4);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(Nodes.CONSTRUCTOR);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdates.update(ComposeConstants.SET_MEASURE_POLICY, composer2, columnPolicy);
                    NodeUpdates.update(ComposeConstants.SET_LOCAL_SCOPE, composer2, currentCompositionLocalScope$runtime_release6);
                    NodeUpdates.update(ComposeConstants.SET_KEY_HASH, composer2, Integer.valueOf(currentCompositeKeyHash6));
                    NodeUpdates.applyKeyHash(composer2);
                    NodeUpdates.update(ComposeConstants.SET_MODIFIER, composer2, materialize6);
                    // The icon is built once and cached
                    SheetIcon bugReport = ErrorReportIcons.bugReport;
                    // The first composition that finds the static field null builds the vector and
                    // stores it. Later calls from any instance reuse the stored icon.
                    if (bugReport == null) {
                        // A 24 by 24 icon named bug_report with a black solid fill. The other
                        // constructor arguments are passed as given.
                        SheetIconBuilder iconBuilder = new SheetIconBuilder("bug_report", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                        SolidColor solidColor = new SolidColor(StandardColors.BLACK);
                        // The path starts at (12, 21). Three close() calls end three subpaths: the
                        // outline and two shapes begun by moveTo and moveToRelative.
                        PathBuilder pathBuilder = ComposeSteps.startPath(12.0f, 21.0f);

                        pathBuilder.quadTo(10.38f, 21.0f, 8.99f, 20.2f);
                        pathBuilder.reflectiveQuadTo(6.8f, 18.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.quadTo(4.58f, 18.0f, 4.29f, 17.71f);
                        pathBuilder.quadTo(4.0f, 17.43f, 4.0f, 17.0f);
                        pathBuilder.reflectiveQuadTo(4.29f, 16.29f);
                        pathBuilder.reflectiveQuadTo(5.0f, 16.0f);
                        pathBuilder.horizontalLineTo(6.1f);
                        pathBuilder.quadTo(6.03f, 15.5f, 6.01f, 15.0f);
                        pathBuilder.reflectiveQuadTo(6.0f, 14.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.quadTo(4.58f, 14.0f, 4.29f, 13.71f);
                        pathBuilder.quadTo(4.0f, 13.43f, 4.0f, 13.0f);
                        pathBuilder.reflectiveQuadTo(4.29f, 12.29f);
                        pathBuilder.reflectiveQuadTo(5.0f, 12.0f);
                        pathBuilder.horizontalLineTo(6.0f);
                        pathBuilder.quadTo(6.0f, 11.5f, 6.01f, 11.0f);
                        pathBuilder.reflectiveQuadTo(6.1f, 10.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.quadTo(4.58f, 10.0f, 4.29f, 9.71f);
                        pathBuilder.reflectiveQuadTo(4.0f, 9.0f);
                        pathBuilder.quadTo(4.0f, 8.57f, 4.29f, 8.29f);
                        pathBuilder.reflectiveQuadTo(5.0f, 8.0f);
                        pathBuilder.horizontalLineTo(6.8f);
                        pathBuilder.quadTo(7.15f, 7.43f, 7.59f, 6.93f);
                        pathBuilder.reflectiveQuadTo(8.6f, 6.05f);
                        pathBuilder.lineTo(7.68f, 5.1f);
                        pathBuilder.quadTo(7.4f, 4.82f, 7.4f, 4.41f);
                        pathBuilder.reflectiveQuadTo(7.7f, 3.7f);
                        pathBuilder.quadTo(7.98f, 3.42f, 8.4f, 3.42f);
                        pathBuilder.quadToRelative(0.43f, 0.0f, 0.7f, 0.28f);
                        pathBuilder.lineToRelative(1.45f, 1.45f);
                        pathBuilder.quadToRelative(0.7f, -0.22f, 1.43f, -0.22f);
                        pathBuilder.reflectiveQuadTo(13.4f, 5.15f);
                        pathBuilder.lineTo(14.9f, 3.67f);
                        pathBuilder.quadTo(15.18f, 3.4f, 15.59f, 3.4f);
                        pathBuilder.reflectiveQuadTo(16.3f, 3.7f);
                        pathBuilder.quadToRelative(0.27f, 0.27f, 0.27f, 0.7f);
                        pathBuilder.reflectiveQuadTo(16.3f, 5.1f);
                        pathBuilder.lineTo(15.35f, 6.05f);
                        pathBuilder.quadToRelative(0.57f, 0.38f, 1.04f, 0.86f);
                        pathBuilder.reflectiveQuadTo(17.2f, 8.0f);
                        pathBuilder.horizontalLineTo(19.0f);
                        pathBuilder.quadToRelative(0.43f, 0.0f, 0.71f, 0.29f);
                        pathBuilder.reflectiveQuadTo(20.0f, 9.0f);
                        pathBuilder.quadToRelative(0.0f, 0.42f, -0.29f, 0.71f);
                        pathBuilder.reflectiveQuadTo(19.0f, 10.0f);
                        pathBuilder.horizontalLineTo(17.9f);
                        pathBuilder.quadToRelative(0.07f, 0.5f, 0.09f, 1.0f);
                        pathBuilder.reflectiveQuadTo(18.0f, 12.0f);
                        pathBuilder.horizontalLineToRelative(1.0f);
                        pathBuilder.quadToRelative(0.43f, 0.0f, 0.71f, 0.29f);
                        pathBuilder.reflectiveQuadTo(20.0f, 13.0f);
                        pathBuilder.reflectiveQuadToRelative(-0.29f, 0.71f);
                        pathBuilder.reflectiveQuadTo(19.0f, 14.0f);
                        pathBuilder.horizontalLineTo(18.0f);
                        pathBuilder.quadToRelative(0.0f, 0.5f, -0.01f, 1.0f);
                        pathBuilder.reflectiveQuadTo(17.9f, 16.0f);
                        pathBuilder.horizontalLineTo(19.0f);
                        pathBuilder.quadToRelative(0.43f, 0.0f, 0.71f, 0.29f);
                        pathBuilder.reflectiveQuadTo(20.0f, 17.0f);
                        pathBuilder.reflectiveQuadToRelative(-0.29f, 0.71f);
                        pathBuilder.reflectiveQuadTo(19.0f, 18.0f);
                        pathBuilder.horizontalLineTo(17.2f);
                        pathBuilder.quadToRelative(-0.8f, 1.4f, -2.19f, 2.2f);
                        pathBuilder.reflectiveQuadTo(12.0f, 21.0f);
                        pathBuilder.close();

                        pathBuilder.moveTo(11.0f, 16.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.quadToRelative(0.43f, 0.0f, 0.71f, -0.29f);
                        pathBuilder.reflectiveQuadTo(14.0f, 15.0f);
                        pathBuilder.reflectiveQuadTo(13.71f, 14.29f);
                        pathBuilder.reflectiveQuadTo(13.0f, 14.0f);
                        pathBuilder.horizontalLineTo(11.0f);
                        pathBuilder.quadToRelative(-0.42f, 0.0f, -0.71f, 0.29f);
                        pathBuilder.reflectiveQuadTo(10.0f, 15.0f);
                        pathBuilder.reflectiveQuadToRelative(0.29f, 0.71f);
                        pathBuilder.reflectiveQuadTo(11.0f, 16.0f);
                        pathBuilder.close();

                        // After close() the current point goes back to the subpath's start, (11,
                        // 16). The offset (0, -4) therefore starts this subpath at (11, 12).
                        pathBuilder.moveToRelative(0.0f, -4.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.quadToRelative(0.43f, 0.0f, 0.71f, -0.29f);
                        pathBuilder.quadTo(14.0f, 11.43f, 14.0f, 11.0f);
                        pathBuilder.reflectiveQuadTo(13.71f, 10.29f);
                        pathBuilder.reflectiveQuadTo(13.0f, 10.0f);
                        pathBuilder.horizontalLineTo(11.0f);
                        pathBuilder.quadToRelative(-0.42f, 0.0f, -0.71f, 0.29f);
                        pathBuilder.reflectiveQuadTo(10.0f, 11.0f);
                        pathBuilder.reflectiveQuadToRelative(0.29f, 0.71f);
                        pathBuilder.reflectiveQuadTo(11.0f, 12.0f);
                        pathBuilder.close();

                        // addPath adds the finished nodes with the black fill, and build produces
                        // the icon that is then cached.
                        SheetIconBuilder.addPath(iconBuilder, pathBuilder.nodes, solidColor);
                        bugReport = iconBuilder.build();
                        ErrorReportIcons.bugReport = bugReport;
                    }
                    // The header shows the icon with the title string.
                    SheetHeaders.iconTitle(bugReport, title, null, 0L, composer2, 0, 12);
                    TextStyleHolder textStyleHolder3 = ((ThemeHolder) composer2.consume(SheetTheme.LOCAL)).typography.bodyStyle;
                    // The subtitle uses the body style and the secondary color.
                    TextFields.text(subtitle, null, ((ThemeHolder) composer2.consume(SheetTheme.LOCAL)).colors.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyleHolder3, composer2, 0, 0, 131066);
                    // The button row fills the width, with 12 between buttons, aligned to the top.
                    RowMeasurePolicy rowPolicy = Rows.measurePolicy(new SpacedByArrangement(12.0f, true, new SpacedByAlignment((byte) 1)), ComposeConstants.TOP, composer2, 6);
                    int currentCompositeKeyHash7 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope$runtime_release7 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialize7 = LayoutModifiers.materialize(composer2, fillWidth);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(Nodes.CONSTRUCTOR);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdates.update(ComposeConstants.SET_MEASURE_POLICY, composer2, rowPolicy);
                    NodeUpdates.update(ComposeConstants.SET_LOCAL_SCOPE, composer2, currentCompositionLocalScope$runtime_release7);
                    ComposeSteps.setKeyHash(currentCompositeKeyHash7, composer2, ComposeConstants.SET_KEY_HASH, composer2);
                    NodeUpdates.update(ComposeConstants.SET_MODIFIER, composer2, materialize7);
                    String s4 = Res.string(R.string.copy_details, composer2);
                    // Both chips get RowWeights.fill, so they split the row's width between them.
                    Modifier firstButtonModifier = RowWeights.fill(Modifier.Companion);
                    // The first button's action captures screenScope, context, label and
                    // clipboard, and all four are checked.
                    boolean changed6 = composer2.changedInstance(screenScope) | composer2.changedInstance(context) | composer2.changed(label) | composer2.changedInstance(clipboard);
                    Object rememberedValue10 = composer2.rememberedValue();
                    if (changed6 || rememberedValue10 == ComposerDefaults.EMPTY) {
                        // This ContentAction call passes four arguments and no discriminator byte,
                        // unlike the other ContentAction calls.
                        rememberedValue10 = new ContentAction(screenScope, context, label, clipboard);
                        composer2.updateRememberedValue(rememberedValue10);
                    }
                    ItemContent rememberedValue11 = (ItemContent) rememberedValue10;
                    ButtonSize buttonSize = ButtonSize.regular;
                    // The copy chip is Filled and the close chip Tonal. Both use the regular size.
                    ChipButtons.chip(firstButtonModifier, s4, null, rememberedValue11, false, buttonSize, ButtonVariant.Filled, composer2, 1769472, 148);
                    String s5 = Res.string(R.string.close, composer2);
                    Modifier secondButtonModifier = RowWeights.fill(Modifier.Companion);
                    // The close action captures screenScope, navigator and onDismiss, the three
                    // keys combined here. onDismiss is read from callback just before its check.
                    boolean changed7 = composer2.changedInstance(screenScope) | composer2.changed(navigator);
                    ItemContent onDismiss = this.callback;
                    boolean changed8 = changed7 | composer2.changed(onDismiss);
                    Object rememberedValue12 = composer2.rememberedValue();
                    if (changed8 || rememberedValue12 == ComposerDefaults.EMPTY) {
                        // SheetCloseAction gets discriminator 4 here and 8 in the kind 2 form.
                        rememberedValue12 = new SheetCloseAction(screenScope, navigator, onDismiss, (byte) 4);
                        composer2.updateRememberedValue(rememberedValue12);
                    }
                    ItemContent rememberedValue13 = (ItemContent) rememberedValue12;
                    ChipButtons.chip(secondButtonModifier, s5, null, rememberedValue13, false, buttonSize, ButtonVariant.Tonal, composer2, 1769472, 148);
                    // Closes the button row, then the outer column, in that order.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Scrollable form: two text fields, a selector and two buttons
            case 2: {
                // The casts name the fields differently from the kind 2 constructor. observed, its
                // title parameter, backs the first field. primary backs the second field,
                // secondary the dropdown's expanded flag and subject the selected option.
                ObservableState message = (ObservableState) observed;
                ObservableState title = (ObservableState) primary;
                ObservableState url = (ObservableState) secondary;
                // target is declared as ReadOnlyState, which covers all this branch does with it:
                // getValue and change checks.
                ReadOnlyState target = (ObservableState) subject;
                CoroutineScope screenScope = (CoroutineScope) scope;
                Navigator navigator = (Navigator) host;
                ComposeFunction onSubmit = (ComposeFunction) extra;

                final Composer composer3 = (Composer) composerArg;
                int changed3 = ((Integer) changedArg).intValue();

                if (composer3.shouldExecute((changed3 & 0x11) != 16, changed3 & 1)) {
                    FillModifier fillWidth = Sizes.FILL_MAX_WIDTH;
                    // rememberScrollState is called first. verticalScroll then wraps the
                    // full-width modifier, and padding of 24, 16, 24 and 24 is added after the
                    // scroll.
                    Modifier modifier5 = Keys.padding(Scrolls.verticalScroll(fillWidth, Scrolls.rememberScrollState(composer3)), 24.0f, 16.0f, 24.0f, 24.0f);
                    // Fields are spaced 8 apart and start-aligned.
                    ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(new SpacedByArrangement(8.0f, true, new SpacedByAlignment((byte) 1)), ComposeConstants.START, composer3, 6);
                    int keyHash = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localScope = composer3.getCurrentCompositionLocalMap();
                    Modifier materialize = LayoutModifiers.materialize(composer3, modifier5);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(Nodes.CONSTRUCTOR);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdates.update(ComposeConstants.SET_MEASURE_POLICY, composer3, columnPolicy);
                    NodeUpdates.update(ComposeConstants.SET_LOCAL_SCOPE, composer3, localScope);
                    NodeUpdates.update(ComposeConstants.SET_KEY_HASH, composer3, Integer.valueOf(keyHash));
                    NodeUpdates.applyKeyHash(composer3);
                    NodeUpdates.update(ComposeConstants.SET_MODIFIER, composer3, materialize);
                    // The header shows the CommonIcons.get() icon with the create_playlist string.
                    SheetHeaders.iconTitle(CommonIcons.get(), Res.string(R.string.create_playlist, composer3), null, 0L, composer3, 0, 12);
                    // The first field takes its value from message, uses the label R.string.title
                    // and writes through a FieldSetter with discriminator 6.
                    String messageValue = (String) message.getValue();
                    boolean changedMessage = composer3.changed(message);
                    Object rememberedValue = composer3.rememberedValue();
                    if (changedMessage || rememberedValue == ComposerDefaults.EMPTY) {
                        rememberedValue = new FieldSetter(message, (byte) 6);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    ClickCallback onMessageChange = (ClickCallback) rememberedValue;
                    String messageLabel = Res.string(R.string.title, composer3);
                    KeyboardSpec keyboard = new KeyboardSpec(6, 119, 0);
                    // messageState is the same object as message. The enabled test and the submit
                    // keys read it under this name.
                    ReadOnlyState messageState = message;
                    TextUtils.textField(messageValue, onMessageChange, null, messageLabel, false, false, false, null, null, 0, 0, null, keyboard, null, null, null, composer3, 0, 24576, 245748);
                    // The second field takes its value from title, uses the label
                    // R.string.description and writes through FieldSetter 7.
                    String titleValue = (String) title.getValue();
                    boolean changedTitle = composer3.changed(title);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (changedTitle || rememberedValue2 == ComposerDefaults.EMPTY) {
                        rememberedValue2 = new FieldSetter(title, (byte) 7);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    TextUtils.textField(titleValue, (ClickCallback) rememberedValue2, null, Res.string(R.string.description, composer3), false, false, false, null, null, 2, 4, null, new KeyboardSpec(7, 119, 0), null, null, null, composer3, 196608, 25008, 239572);
                    // The dropdown label comes from the selected OptionEntry's labelRes. target
                    // must hold an OptionEntry, or the cast throws.
                    String optionLabel = Res.string(((OptionEntry) target.getValue()).labelRes, composer3);
                    // expanded is unboxed from url, so url must hold a non-null Boolean.
                    boolean expanded = (Boolean) url.getValue();
                    boolean changedUrl = composer3.changed(url);
                    Object rememberedValue3 = composer3.rememberedValue();
                    // FieldSetter 8 writes the dropdown's expanded flag back into url.
                    if (changedUrl || rememberedValue3 == ComposerDefaults.EMPTY) {
                        rememberedValue3 = new FieldSetter(url, (byte) 8);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    // The dropdown body goes through ComposableLambdas.composableLambda with a fixed
                    // integer key. That key must stay distinct for this lambda.
                    DropdownSetting.dropdown(null, optionLabel, expanded, (ClickCallback) rememberedValue3, null, Res.string(R.string.visibility, composer3), ((OptionEntry) target.getValue()).details, ComposableLambdas.composableLambda(-1048605612, new DropdownContent(target, url, (byte) 8), composer3), composer3, 12582912);
                    // The button row fills the width, with 12 between buttons, aligned to the top.
                    RowMeasurePolicy rowPolicy = Rows.measurePolicy(new SpacedByArrangement(12.0f, true, new SpacedByAlignment((byte) 2)), ComposeConstants.TOP, composer3, 6);
                    int keyHash2 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localScope2 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialize2 = LayoutModifiers.materialize(composer3, fillWidth);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(Nodes.CONSTRUCTOR);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdates.update(ComposeConstants.SET_MEASURE_POLICY, composer3, rowPolicy);
                    NodeUpdates.update(ComposeConstants.SET_LOCAL_SCOPE, composer3, localScope2);
                    ComposeSteps.setKeyHash(keyHash2, composer3, ComposeConstants.SET_KEY_HASH, composer3);
                    NodeUpdates.update(ComposeConstants.SET_MODIFIER, composer3, materialize2);
                    String secondaryLabel = Res.string(R.string.cancel, composer3);
                    // The cancel keys are screenScope, navigator and onDismiss, the three values
                    // SheetCloseAction captures.
                    boolean changedSecondary = composer3.changedInstance(screenScope) | composer3.changed(navigator);
                    ItemContent onDismiss = this.callback;
                    boolean changedSecondary2 = changedSecondary | composer3.changed(onDismiss);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changedSecondary2 || rememberedValue4 == ComposerDefaults.EMPTY) {
                        rememberedValue4 = new SheetCloseAction(screenScope, navigator, onDismiss, (byte) 8);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    ItemContent onSecondary = (ItemContent) rememberedValue4;
                    ButtonSize buttonSize = ButtonSize.regular;
                    ChipButtons.chip(null, secondaryLabel, null, onSecondary, false, buttonSize, ButtonVariant.Tonal, composer3, 1769472, 149);
                    String primaryLabel = Res.string(R.string.create, composer3);
                    // Create is enabled when StringChecks.isBlank returns false for the first
                    // field's current value. The second field and the option have no effect on it.
                    boolean canSubmit = !StringChecks.isBlank((String) messageState.getValue());
                    // The submit keys match the four values ContentAction captures:
                    // onSubmit, message, title and target. The expanded flag is neither
                    // captured nor checked.
                    boolean changedPrimary = composer3.changed(onSubmit) | composer3.changed(messageState) | composer3.changed(title) | composer3.changed(target);
                    Object rememberedValue5 = composer3.rememberedValue();
                    if (changedPrimary || rememberedValue5 == ComposerDefaults.EMPTY) {
                        // ContentAction with discriminator 6 captures onSubmit and the three form
                        // states.
                        ContentAction submitAction = new ContentAction(onSubmit, messageState, title, target, (byte) 6);
                        composer3.updateRememberedValue(submitAction);
                        rememberedValue5 = submitAction;
                    }
                    ChipButtons.chip(null, primaryLabel, null, (ItemContent) rememberedValue5, canSubmit, buttonSize, ButtonVariant.Filled, composer3, 1769472, 133);
                    // Closes the button row, then the scrolling column.
                    composer3.endNode();
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Adaptive grid of links below the scaffold's top padding
            case 3: {
                // The casts follow the kind 3 constructor. callback is the header click.
                BoxPadding scaffoldPadding = (BoxPadding) primary;
                SpacingValue topBarHeight = (SpacingValue) secondary;
                LinkItem link = (LinkItem) subject;
                ArrayList linkList = (ArrayList) extra;
                ClickCallback route = (ClickCallback) scope;
                NavHost navHost = (NavHost) host;
                ObservableState titleState = (ObservableState) observed;

                final Composer composer4 = (Composer) composerArg;
                int changed4 = ((Integer) changedArg).intValue();

                boolean shouldExecute3 = composer4.shouldExecute((changed4 & 0x11) != 16, changed4 & 1);

                if (shouldExecute3) {
                    // The grid fills the full width, fraction 1.
                    Modifier modifier8 = Sizes.fillMaxWidth(Modifier.Companion, 1.0f);
                    // AdaptiveGridCells is built with no arguments. The check below tests the
                    // literal 150 against 0, so with this value the throw is not reached.
                    AdaptiveGridCells cells = new AdaptiveGridCells();

                    if (Float.compare(150.0f, 0.0f) <= 0) {
                        Preconditions.throwIllegalArgument("Provided min size should be larger than zero.");
                    }

                    // Rows and columns both get 12 of spacing.
                    SpacedByArrangement verticalArrangement = new SpacedByArrangement(12.0f, true, new SpacedByAlignment((byte) 1));
                    SpacedByArrangement horizontalArrangement = new SpacedByArrangement(12.0f, true, new SpacedByAlignment((byte) 1));
                    // The top content padding stacks the scaffold's top inset, topBarHeight.value and
                    // 8. Example: top 64 and value 56 give 128. Left and right stay at 8 and
                    // bottom at 200.
                    float y = scaffoldPadding.top() + topBarHeight.value + 8.0f;
                    GridPaddingValues contentPadding = new GridPaddingValues(8.0f, y, 8.0f, 200.0f);
                    // The six keys match the six values LinkGridContent captures: link, onClick,
                    // linkList, route, navHost and titleState.
                    boolean linkChanged = composer4.changedInstance(link);
                    ItemContent onClick = this.callback;
                    boolean changedCallback2 = linkChanged | composer4.changed(onClick) | composer4.changedInstance(linkList) | composer4.changed(route) | composer4.changedInstance(navHost) | composer4.changed(titleState);
                    Object rememberedValue3 = composer4.rememberedValue();

                    if (changedCallback2 || rememberedValue3 == ComposerDefaults.EMPTY) {
                        // The grid receives the same content instance across recompositions unless
                        // one of those six values changes.
                        LinkGridContent gridContent = new LinkGridContent(linkList, link, onClick, titleState, route, navHost, (byte) 1);
                        composer4.updateRememberedValue(gridContent);
                        rememberedValue3 = gridContent;
                    }

                    // No layout group is opened in this case, so no endNode follows.
                    LazyGrids.lazyGrid(cells, modifier8, null, contentPadding, verticalArrangement, horizontalArrangement, null, false, null, (ClickCallback) rememberedValue3, composer4, 1769520);
                } else {
                    composer4.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Menu entries for a song; the optional ones are shown only when their action is set
            default: {
                // The casts follow the kind 4 constructor. onPlay is read from callback later,
                // just before its entry.
                ItemContent onPlayNext = (ItemContent) extra;
                ItemContent onAddToPlaylist = (ItemContent) primary;
                ItemContent onGoToArtist = (ItemContent) secondary;
                ItemContent onRemove = (ItemContent) scope;
                ItemContent onDownload = (ItemContent) host;
                song = (Song) subject;
                ObservableState menuState = (ObservableState) observed;

                final Composer composer1 = (Composer) composerArg;
                final int changed1 = ((Integer) changedArg).intValue();

                if (composer1.shouldExecute((changed1 & 0x11) != 16, changed1 & 1)) {
                    // The play icon is cached in PlayIcons.playCircleOutline: it is built the
                    // first time it is needed and reused afterwards.
                    SheetIcon playIcon = PlayIcons.playCircleOutline;
                    if (playIcon == null) {
                        SheetIconBuilder builder0 = new SheetIconBuilder("play_circle_outline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                        SolidColor solidColor0 = new SolidColor(StandardColors.BLACK);
                        // This path starts with new PathBuilder and an explicit moveTo. Two
                        // close() calls end its two subpaths.
                        PathBuilder pathBuilder0 = new PathBuilder((byte) 0);
                        pathBuilder0.moveTo(10.65f, 15.75f);
                        pathBuilder0.lineToRelative(4.88f, -3.13f);
                        pathBuilder0.quadTo(15.88f, 12.4f, 15.88f, 12.0f);
                        pathBuilder0.reflectiveQuadTo(15.53f, 11.38f);
                        pathBuilder0.lineTo(10.65f, 8.25f);
                        pathBuilder0.quadTo(10.28f, 8.0f, 9.89f, 8.21f);
                        pathBuilder0.reflectiveQuadTo(9.5f, 8.88f);
                        pathBuilder0.verticalLineToRelative(6.25f);
                        pathBuilder0.quadToRelative(0.0f, 0.45f, 0.39f, 0.66f);
                        pathBuilder0.reflectiveQuadToRelative(0.76f, -0.04f);
                        pathBuilder0.close();

                        pathBuilder0.moveTo(12.0f, 22.0f);
                        pathBuilder0.quadTo(9.93f, 22.0f, 8.1f, 21.21f);
                        pathBuilder0.quadTo(6.28f, 20.43f, 4.93f, 19.08f);
                        pathBuilder0.quadTo(3.58f, 17.73f, 2.79f, 15.9f);
                        pathBuilder0.reflectiveQuadTo(2.0f, 12.0f);
                        pathBuilder0.quadTo(2.0f, 9.92f, 2.79f, 8.1f);
                        pathBuilder0.quadTo(3.58f, 6.27f, 4.93f, 4.93f);
                        pathBuilder0.quadTo(6.28f, 3.57f, 8.1f, 2.79f);
                        pathBuilder0.quadTo(9.93f, 2.0f, 12.0f, 2.0f);
                        pathBuilder0.reflectiveQuadToRelative(3.9f, 0.79f);
                        pathBuilder0.reflectiveQuadToRelative(3.17f, 2.14f);
                        pathBuilder0.quadToRelative(1.35f, 1.35f, 2.14f, 3.17f);
                        pathBuilder0.quadTo(22.0f, 9.92f, 22.0f, 12.0f);
                        pathBuilder0.reflectiveQuadToRelative(-0.79f, 3.9f);
                        pathBuilder0.reflectiveQuadToRelative(-2.14f, 3.17f);
                        pathBuilder0.quadToRelative(-1.35f, 1.35f, -3.17f, 2.14f);
                        pathBuilder0.reflectiveQuadTo(12.0f, 22.0f);
                        pathBuilder0.close();
                        SheetIconBuilder.addPath(builder0, pathBuilder0.nodes, solidColor0);
                        playIcon = builder0.build();
                        PlayIcons.playCircleOutline = playIcon;
                    }
                    // Each entry's action is an ItemAction built from its callback and menuState,
                    // with a distinct discriminator byte: 14, 9, 10, 11, 12 and 13. Each remember
                    // check is keyed on the callback only.
                    String s = Res.string(R.string.play, composer1);
                    ItemContent onPlay = this.callback;
                    boolean changed2 = composer1.changed(onPlay);
                    Object rememberedValue = composer1.rememberedValue();
                    if (changed2 || rememberedValue == ComposerDefaults.EMPTY) {
                        rememberedValue = new ItemAction(onPlay, menuState, (byte) 14);
                        composer1.updateRememberedValue(rememberedValue);
                    }
                    // The play entry is always shown, so its slots come first in every
                    // composition.
                    LinkItem.menuEntry(s, (ItemContent) rememberedValue, playIcon, composer1, 0);
                    SheetIcon playNextIcon = PlayIcons.playlistPlay;
                    if (playNextIcon == null) {
                        // The playlist_play builder differs from the others in its last two
                        // arguments, true and 96 in place of false and 224. They are passed as
                        // given.
                        SheetIconBuilder builder1 = new SheetIconBuilder("playlist_play", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        SolidColor solidColor1 = new SolidColor(StandardColors.BLACK);
                        // Three rows each end with PathSegments.closeBottom, and a moveTo starts
                        // the next one. The last subpath, from (16.78, 20.48), ends with close().
                        PathBuilder pathBuilder1 = ComposeSteps.startPath(4.0f, 16.0f);
                        pathBuilder1.quadTo(3.58f, 16.0f, 3.29f, 15.71f);
                        pathBuilder1.reflectiveQuadTo(3.0f, 15.0f);
                        pathBuilder1.reflectiveQuadTo(3.29f, 14.29f);
                        pathBuilder1.reflectiveQuadTo(4.0f, 14.0f);
                        pathBuilder1.horizontalLineToRelative(6.0f);
                        pathBuilder1.quadToRelative(0.43f, 0.0f, 0.71f, 0.29f);
                        pathBuilder1.reflectiveQuadTo(11.0f, 15.0f);
                        pathBuilder1.reflectiveQuadToRelative(-0.29f, 0.71f);
                        PathSegments.closeBottom(pathBuilder1, 10.0f, 16.0f, 4.0f);
                        pathBuilder1.moveTo(4.0f, 12.0f);
                        pathBuilder1.quadTo(3.58f, 12.0f, 3.29f, 11.71f);
                        pathBuilder1.quadTo(3.0f, 11.43f, 3.0f, 11.0f);
                        pathBuilder1.reflectiveQuadTo(3.29f, 10.29f);
                        pathBuilder1.reflectiveQuadTo(4.0f, 10.0f);
                        pathBuilder1.horizontalLineTo(14.0f);
                        pathBuilder1.quadToRelative(0.43f, 0.0f, 0.71f, 0.29f);
                        pathBuilder1.reflectiveQuadTo(15.0f, 11.0f);
                        pathBuilder1.reflectiveQuadToRelative(-0.29f, 0.71f);
                        PathSegments.closeBottom(pathBuilder1, 14.0f, 12.0f, 4.0f);
                        pathBuilder1.moveTo(4.0f, 8.0f);
                        pathBuilder1.quadTo(3.58f, 8.0f, 3.29f, 7.71f);
                        pathBuilder1.quadTo(3.0f, 7.43f, 3.0f, 7.0f);
                        pathBuilder1.reflectiveQuadTo(3.29f, 6.29f);
                        pathBuilder1.reflectiveQuadTo(4.0f, 6.0f);
                        pathBuilder1.horizontalLineTo(14.0f);
                        pathBuilder1.quadToRelative(0.43f, 0.0f, 0.71f, 0.29f);
                        pathBuilder1.reflectiveQuadTo(15.0f, 7.0f);
                        pathBuilder1.reflectiveQuadTo(14.71f, 7.71f);
                        PathSegments.closeBottom(pathBuilder1, 14.0f, 8.0f, 4.0f);
                        pathBuilder1.moveTo(16.78f, 20.48f);
                        pathBuilder1.quadToRelative(-0.13f, 0.07f, -0.25f, 0.07f);
                        pathBuilder1.reflectiveQuadTo(16.28f, 20.5f);
                        pathBuilder1.reflectiveQuadToRelative(-0.2f, -0.16f);
                        pathBuilder1.quadTo(16.0f, 20.23f, 16.0f, 20.08f);
                        pathBuilder1.verticalLineTo(13.93f);
                        pathBuilder1.quadToRelative(0.0f, -0.15f, 0.07f, -0.26f);
                        pathBuilder1.reflectiveQuadToRelative(0.2f, -0.16f);
                        pathBuilder1.reflectiveQuadToRelative(0.25f, -0.05f);
                        pathBuilder1.reflectiveQuadToRelative(0.25f, 0.07f);
                        pathBuilder1.lineToRelative(4.6f, 3.05f);
                        pathBuilder1.quadToRelative(0.13f, 0.07f, 0.18f, 0.19f);
                        pathBuilder1.reflectiveQuadTo(21.6f, 17.0f);
                        pathBuilder1.reflectiveQuadToRelative(-0.05f, 0.24f);
                        pathBuilder1.reflectiveQuadToRelative(-0.18f, 0.19f);
                        pathBuilder1.lineToRelative(-4.6f, 3.05f);
                        pathBuilder1.close();
                        SheetIconBuilder.addPath(builder1, pathBuilder1.nodes, solidColor1);
                        playNextIcon = builder1.build();
                        PlayIcons.playlistPlay = playNextIcon;
                    }
                    // The play-next entry is always shown.
                    String s2 = Res.string(R.string.action_play_next, composer1);
                    boolean changed3 = composer1.changed(onPlayNext);
                    Object rememberedValue2 = composer1.rememberedValue();
                    if (changed3 || rememberedValue2 == ComposerDefaults.EMPTY) {
                        rememberedValue2 = new ItemAction(onPlayNext, menuState, (byte) 9);
                        composer1.updateRememberedValue(rememberedValue2);
                    }
                    LinkItem.menuEntry(s2, (ItemContent) rememberedValue2, playNextIcon, composer1, 0);
                    // The add-to-playlist entry uses MenuIcons.get() and is always shown.
                    SheetIcon addToPlaylistIcon = MenuIcons.get();
                    String s3 = Res.string(R.string.menu_add_to_playlist, composer1);
                    boolean changed4 = composer1.changed(onAddToPlaylist);
                    Object rememberedValue3 = composer1.rememberedValue();
                    if (changed4 || rememberedValue3 == ComposerDefaults.EMPTY) {
                        rememberedValue3 = new ItemAction(onAddToPlaylist, menuState, (byte) 10);
                        composer1.updateRememberedValue(rememberedValue3);
                    }
                    LinkItem.menuEntry(s3, (ItemContent) rememberedValue3, addToPlaylistIcon, composer1, 0);
                    // Each optional entry gets a replaceable group with one key when shown and an
                    // empty group with another key when hidden. Toggling one entry therefore does
                    // not shift the remembered slots of the next.
                    if (onGoToArtist != null) {
                        composer1.startReplaceableGroup(986272426);
                        // Go to artist uses CommonIcons.get(), the same icon getter as the kind 2
                        // header.
                        SheetIcon artistIcon = CommonIcons.get();
                        String s4 = Res.string(R.string.action_go_to_artist, composer1);
                        boolean changed5 = composer1.changed(onGoToArtist);
                        Object rememberedValue4 = composer1.rememberedValue();
                        if (changed5 || rememberedValue4 == ComposerDefaults.EMPTY) {
                            rememberedValue4 = new ItemAction(onGoToArtist, menuState, (byte) 11);
                            composer1.updateRememberedValue(rememberedValue4);
                        }
                        LinkItem.menuEntry(s4, (ItemContent) rememberedValue4, artistIcon, composer1, 0);
                        composer1.endReplaceableGroup();
                    } else {
                        composer1.startReplaceableGroup(986597802);
                        composer1.endReplaceableGroup();
                    }
                    if (onRemove != null) {
                        composer1.startReplaceableGroup(986678557);
                        // The remove icon is cached in PlaylistIcons.playlistRemove. It is built
                        // only when this entry is shown and the cache is still empty.
                        SheetIcon removeIcon = PlaylistIcons.playlistRemove;
                        if (removeIcon == null) {
                            SheetIconBuilder builder2 = new SheetIconBuilder("playlist_remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                            SolidColor solidColor4 = new SolidColor(StandardColors.BLACK);
                            PathBuilder pathBuilder2 = new PathBuilder((byte) 0);
                            // The path starts with a closed subpath at (17, 19.4), followed by
                            // three rows, each finished by closeBottom.
                            pathBuilder2.moveTo(17.0f, 19.4f);
                            pathBuilder2.lineToRelative(-1.9f, 1.9f);
                            pathBuilder2.quadToRelative(-0.28f, 0.27f, -0.7f, 0.27f);
                            pathBuilder2.reflectiveQuadTo(13.7f, 21.3f);
                            pathBuilder2.reflectiveQuadTo(13.43f, 20.6f);
                            pathBuilder2.reflectiveQuadTo(13.7f, 19.9f);
                            pathBuilder2.lineTo(15.6f, 18.0f);
                            pathBuilder2.lineTo(13.7f, 16.1f);
                            pathBuilder2.quadTo(13.43f, 15.83f, 13.43f, 15.4f);
                            pathBuilder2.reflectiveQuadTo(13.7f, 14.7f);
                            pathBuilder2.reflectiveQuadToRelative(0.7f, -0.28f);
                            pathBuilder2.reflectiveQuadToRelative(0.7f, 0.28f);
                            pathBuilder2.lineTo(17.0f, 16.6f);
                            pathBuilder2.lineToRelative(1.9f, -1.9f);
                            pathBuilder2.quadToRelative(0.27f, -0.28f, 0.7f, -0.28f);
                            pathBuilder2.reflectiveQuadToRelative(0.7f, 0.28f);
                            pathBuilder2.reflectiveQuadToRelative(0.28f, 0.7f);
                            pathBuilder2.reflectiveQuadTo(20.3f, 16.1f);
                            pathBuilder2.lineTo(18.4f, 18.0f);
                            pathBuilder2.lineToRelative(1.9f, 1.9f);
                            pathBuilder2.quadToRelative(0.28f, 0.28f, 0.28f, 0.7f);
                            pathBuilder2.reflectiveQuadTo(20.3f, 21.3f);
                            pathBuilder2.quadToRelative(-0.27f, 0.27f, -0.7f, 0.27f);
                            pathBuilder2.reflectiveQuadTo(18.9f, 21.3f);
                            pathBuilder2.lineTo(17.0f, 19.4f);
                            pathBuilder2.close();

                            pathBuilder2.moveTo(4.0f, 16.0f);
                            pathBuilder2.quadTo(3.58f, 16.0f, 3.29f, 15.71f);
                            pathBuilder2.reflectiveQuadTo(3.0f, 15.0f);
                            pathBuilder2.reflectiveQuadTo(3.29f, 14.29f);
                            pathBuilder2.reflectiveQuadTo(4.0f, 14.0f);
                            pathBuilder2.horizontalLineTo(9.0f);
                            pathBuilder2.quadToRelative(0.43f, 0.0f, 0.71f, 0.29f);
                            pathBuilder2.reflectiveQuadTo(10.0f, 15.0f);
                            pathBuilder2.reflectiveQuadTo(9.71f, 15.71f);
                            PathSegments.closeBottom(pathBuilder2, 9.0f, 16.0f, 4.0f);
                            pathBuilder2.moveTo(4.0f, 12.0f);
                            pathBuilder2.quadTo(3.58f, 12.0f, 3.29f, 11.71f);
                            pathBuilder2.quadTo(3.0f, 11.43f, 3.0f, 11.0f);
                            pathBuilder2.reflectiveQuadTo(3.29f, 10.29f);
                            pathBuilder2.reflectiveQuadTo(4.0f, 10.0f);
                            pathBuilder2.horizontalLineToRelative(9.0f);
                            pathBuilder2.quadToRelative(0.43f, 0.0f, 0.71f, 0.29f);
                            pathBuilder2.reflectiveQuadTo(14.0f, 11.0f);
                            pathBuilder2.reflectiveQuadToRelative(-0.29f, 0.71f);
                            PathSegments.closeBottom(pathBuilder2, 13.0f, 12.0f, 4.0f);
                            pathBuilder2.moveTo(4.0f, 8.0f);
                            pathBuilder2.quadTo(3.58f, 8.0f, 3.29f, 7.71f);
                            pathBuilder2.quadTo(3.0f, 7.43f, 3.0f, 7.0f);
                            pathBuilder2.reflectiveQuadTo(3.29f, 6.29f);
                            pathBuilder2.reflectiveQuadTo(4.0f, 6.0f);
                            pathBuilder2.horizontalLineToRelative(9.0f);
                            pathBuilder2.quadToRelative(0.43f, 0.0f, 0.71f, 0.29f);
                            pathBuilder2.reflectiveQuadTo(14.0f, 7.0f);
                            pathBuilder2.reflectiveQuadTo(13.71f, 7.71f);
                            PathSegments.closeBottom(pathBuilder2, 13.0f, 8.0f, 4.0f);
                            SheetIconBuilder.addPath(builder2, pathBuilder2.nodes, solidColor4);
                            removeIcon = builder2.build();
                            PlaylistIcons.playlistRemove = removeIcon;
                        }
                        // The remove entry uses ItemAction 12, keyed on onRemove.
                        String s5 = Res.string(R.string.remove_from_playlist, composer1);
                        boolean changed6 = composer1.changed(onRemove);
                        Object rememberedValue5 = composer1.rememberedValue();
                        if (changed6 || rememberedValue5 == ComposerDefaults.EMPTY) {
                            rememberedValue5 = new ItemAction(onRemove, menuState, (byte) 12);
                            composer1.updateRememberedValue(rememberedValue5);
                        }
                        LinkItem.menuEntry(s5, (ItemContent) rememberedValue5, removeIcon, composer1, 0);
                        composer1.endReplaceableGroup();
                    } else {
                        composer1.startReplaceableGroup(987016426);
                        composer1.endReplaceableGroup();
                    }
                    // Download needs both a callback and a song that isDownloaded reports as not
                    // downloaded. When onDownload is null the song is not read, because && stops
                    // first. Example: a downloaded song with a non-null callback shows no entry.
                    if (onDownload != null && !song.isDownloaded()) {
                        composer1.startReplaceableGroup(987106326);
                        // The download icon comes from ActionIcons.get().
                        SheetIcon downloadIcon = ActionIcons.get();
                        String s6 = Res.string(R.string.download, composer1);
                        boolean changed7 = composer1.changed(onDownload);
                        Object rememberedValue6 = composer1.rememberedValue();
                        if (changed7 || rememberedValue6 == ComposerDefaults.EMPTY) {
                            rememberedValue6 = new ItemAction(onDownload, menuState, (byte) 13);
                            composer1.updateRememberedValue(rememberedValue6);
                        }
                        LinkItem.menuEntry(s6, (ItemContent) rememberedValue6, downloadIcon, composer1, 0);
                        composer1.endReplaceableGroup();
                    } else {
                        // A hidden download entry still leaves an empty group with its own key.
                        composer1.startReplaceableGroup(987420170);
                        composer1.endReplaceableGroup();
                    }
                } else {
                    // When skipped, no icon cache is filled and the entries from the last
                    // composition stay as they were.
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
