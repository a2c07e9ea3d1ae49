/*
 * Emits the entries of a playlist's action menu during composition, each as a LinkItem.menuEntry
 * with a label, an icon and a remembered click callback. Add to playlist appears when the playlist
 * has items; cancel download appears while isDownloading is set, otherwise download appears when
 * the playlist is not yet downloaded; remove downloads always appears. A local-copy toggle
 * follows, picked by isSaved, then the status ordinal adds remove-from-library, delete, or
 * nothing. Each callback wraps its handler with onExpandedChange and is cached in the composer's
 * slots. Three icons are built from path data on first use and kept in static fields.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import ca.pritanex.umihi.music.R;
import kotlin.Unit;

public final class PlayerActionButtons implements ComposeFunction {

    /**
     * Supplies the item list, the downloaded flag, and the PlaylistInfo whose isSaved and status
     * choose the later entries.
     */
    public final PlaylistWithSongs playlist;

    /**
     * Wrapped in a tag-1 ContentCallbackLambda for the add-to-playlist entry, which is emitted
     * only when the item list is non-empty.
     */
    public final ItemContent onAddToPlaylist;

    /**
     * Captured by every click callback and compared at every remember site, so passing a new
     * instance rebuilds all cached callbacks on the next composition.
     */
    public final ClickCallback onExpandedChange;

    /**
     * Checked before isDownloaded, so while it is set the cancel entry replaces the download entry
     * even for a playlist that is already downloaded.
     */
    public final boolean isDownloading;

    /**
     * Used only by the download entry, wrapped in a tag-2 ContentCallbackLambda.
     */
    public final ItemContent onDownload;

    /**
     * The six ActionHandler fields map to HandlerCallbackLambda tags 0 to 5 in declaration order:
     * cancel download, remove downloads, stop local copy, keep local copy, delete, remove from
     * library.
     */
    public final ActionHandler onCancelDownload;

    public final ActionHandler onRemoveDownloads;

    public final ActionHandler onStopLocalCopy;

    public final ActionHandler onKeepLocalCopy;

    /**
     * Reached only when the playlist status has ordinal 2.
     */
    public final ActionHandler onDelete;

    /**
     * Reached only when the playlist status has ordinal 1.
     */
    public final ActionHandler onRemoveFromLibrary;

    /**
     * The handlers are stored as given; the click lambdas built below capture them together with
     * onExpandedChange.
     */
    public PlayerActionButtons(PlaylistWithSongs playlist, ItemContent onAddToPlaylist, ClickCallback onExpandedChange, boolean isDownloading, ItemContent onDownload, ActionHandler onCancelDownload, ActionHandler onRemoveDownloads, ActionHandler onStopLocalCopy, ActionHandler onKeepLocalCopy, ActionHandler onDelete, ActionHandler onRemoveFromLibrary) {
        this.playlist = playlist;
        this.onAddToPlaylist = onAddToPlaylist;
        this.onExpandedChange = onExpandedChange;
        this.isDownloading = isDownloading;
        this.onDownload = onDownload;
        this.onCancelDownload = onCancelDownload;
        this.onRemoveDownloads = onRemoveDownloads;
        this.onStopLocalCopy = onStopLocalCopy;
        this.onKeepLocalCopy = onKeepLocalCopy;
        this.onDelete = onDelete;
        this.onRemoveFromLibrary = onRemoveFromLibrary;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Compose skip check: the first argument is false only when bits 0 and 4 of the changed
        // flags together equal 16, so 16 gives false while 17 or 0 give true; when the composer
        // declines to execute, the else branch skips the whole group.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // Read once per composition and used for both the isSaved toggle and the status switch
            // below.
            PlaylistInfo details = this.playlist.getPlaylist();
            // Slot sentinel: a remembered value identical to it means nothing has been stored at
            // that slot yet, which forces the first callback to be built.
            Object empty = ComposerDefaults.EMPTY;
            if (!this.playlist.items.isEmpty()) {
                // Each branch opens a replace group with its own constant key, so the composer can
                // tell which branch produced the slots when a condition flips between
                // compositions.
                composer.startReplaceGroup(2029023797);
                // EntriesIcon, DownloadIcon, StatusIcon and ToggleOffIcon come from getters, while
                // the cancel, file-download-off and bookmark-remove icons are built inline below.
                ImageVector entriesIcon = EntriesIcon.get();
                String addToPlaylistLabel = Res.string(R.string.menu_add_to_playlist, composer);
                // The lambda is rebuilt only when onAddToPlaylist or onExpandedChange changes, or on first
                // composition while the slot is still EMPTY. Otherwise the cached instance is
                // reused, which keeps the action item stable across recompositions.
                boolean changed = composer.changed(this.onAddToPlaylist) | composer.changed(this.onExpandedChange);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new ContentCallbackLambda(this.onAddToPlaylist, this.onExpandedChange, (byte) 1);
                    // Storing the new callback lets later compositions reuse it for as long as the
                    // compared values stay the same.
                    composer.updateRememberedValue(remembered);
                }
                // The trailing 0 is the changed-flags argument handed to menuEntry.
                LinkItem.menuEntry(addToPlaylistLabel, (ItemContent) remembered, entriesIcon, composer, 0);
                composer.endReplaceGroup();
            } else {
                // The empty branch still opens and closes a group, so the group sequence keeps the
                // same shape whichever branch runs.
                composer.startReplaceGroup(2029441801);
                composer.endReplaceGroup();
            }
            if (this.isDownloading) {
                composer.startReplaceGroup(2029537343);
                // A static field, so once built the vector is shared by every instance and every
                // later composition.
                ImageVector cancelIcon = IconCache.cancel;
                // The vector icon is built once and then cached.
                if (cancelIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    SolidColor fill = new SolidColor(StandardColors.BLACK);
                    PathBuilder path = new PathBuilder((byte) 0);
                    path.moveTo(12.0f, 13.4f);
                    path.lineToRelative(2.9f, 2.9f);
                    path.quadToRelative(0.28f, 0.27f, 0.7f, 0.27f);
                    path.reflectiveQuadTo(16.3f, 16.3f);
                    path.quadToRelative(0.27f, -0.28f, 0.27f, -0.7f);
                    path.reflectiveQuadTo(16.3f, 14.9f);
                    path.lineTo(13.4f, 12.0f);
                    path.lineTo(16.3f, 9.1f);
                    path.quadTo(16.58f, 8.82f, 16.58f, 8.4f);
                    path.reflectiveQuadTo(16.3f, 7.7f);
                    path.reflectiveQuadTo(15.6f, 7.43f);
                    path.reflectiveQuadTo(14.9f, 7.7f);
                    path.lineTo(12.0f, 10.6f);
                    path.lineTo(9.1f, 7.7f);
                    path.quadTo(8.83f, 7.43f, 8.4f, 7.43f);
                    path.reflectiveQuadTo(7.7f, 7.7f);
                    path.reflectiveQuadTo(7.43f, 8.4f);
                    path.reflectiveQuadTo(7.7f, 9.1f);
                    path.lineTo(10.6f, 12.0f);
                    path.lineTo(7.7f, 14.9f);
                    path.quadTo(7.43f, 15.18f, 7.43f, 15.6f);
                    path.reflectiveQuadTo(7.7f, 16.3f);
                    path.reflectiveQuadToRelative(0.7f, 0.27f);
                    path.quadToRelative(0.43f, 0.0f, 0.7f, -0.27f);
                    path.lineTo(12.0f, 13.4f);
                    path.close();
                    path.moveTo(12.0f, 22.0f);
                    path.quadTo(9.93f, 22.0f, 8.1f, 21.21f);
                    path.quadTo(6.28f, 20.43f, 4.93f, 19.08f);
                    path.quadTo(3.58f, 17.73f, 2.79f, 15.9f);
                    path.reflectiveQuadTo(2.0f, 12.0f);
                    path.quadTo(2.0f, 9.92f, 2.79f, 8.1f);
                    path.quadTo(3.58f, 6.27f, 4.93f, 4.93f);
                    path.quadTo(6.28f, 3.57f, 8.1f, 2.79f);
                    path.quadTo(9.93f, 2.0f, 12.0f, 2.0f);
                    path.reflectiveQuadToRelative(3.9f, 0.79f);
                    path.reflectiveQuadToRelative(3.17f, 2.14f);
                    path.quadToRelative(1.35f, 1.35f, 2.14f, 3.17f);
                    path.quadTo(22.0f, 9.92f, 22.0f, 12.0f);
                    path.reflectiveQuadToRelative(-0.79f, 3.9f);
                    path.reflectiveQuadToRelative(-2.14f, 3.17f);
                    path.quadToRelative(-1.35f, 1.35f, -3.17f, 2.14f);
                    path.reflectiveQuadTo(12.0f, 22.0f);
                    path.close();
                    // Both closed subpaths are added as one path with a solid black fill before
                    // the vector is built.
                    ImageVectorBuilder.addPath(builder, path.nodes, fill);
                    cancelIcon = builder.build();
                    IconCache.cancel = cancelIcon;
                }
                String cancelDownloadLabel = Res.string(R.string.cancel_download, composer);
                // Keyed on onExpandedChange alone, as at every HandlerCallbackLambda site below; the
                // tags 0 to 5 give one variant per handler.
                boolean changed2 = composer.changed(this.onExpandedChange);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new HandlerCallbackLambda(this.onCancelDownload, this.onExpandedChange, (byte) 0);
                    composer.updateRememberedValue(remembered2);
                }
                LinkItem.menuEntry(cancelDownloadLabel, (ItemContent) remembered2, cancelIcon, composer, 0);
                composer.endReplaceGroup();
            } else if (!this.playlist.isDownloaded()) {
                composer.startReplaceGroup(2030054702);
                ImageVector downloadIcon = DownloadIcon.get();
                String downloadLabel = Res.string(R.string.download, composer);
                // Unlike the handler sites, this one also compares onDownload, so a new onDownload
                // instance rebuilds the callback.
                boolean changed3 = composer.changed(this.onDownload) | composer.changed(this.onExpandedChange);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new ContentCallbackLambda(this.onDownload, this.onExpandedChange, (byte) 2);
                    composer.updateRememberedValue(remembered3);
                }
                LinkItem.menuEntry(downloadLabel, (ItemContent) remembered3, downloadIcon, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2030479433);
                composer.endReplaceGroup();
            }
            // This action sits outside any replace group, so it is emitted on every composition
            // whatever the download state. Its handler is onRemoveDownloads.
            ImageVector downloadOffIcon = IconCache.fileDownloadOff;
            // Built lazily like the cancel icon and cached in IconCache.fileDownloadOff.
            if (downloadOffIcon == null) {
                ImageVectorBuilder builder2 = new ImageVectorBuilder("file_download_off", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                SolidColor fill2 = new SolidColor(StandardColors.BLACK);
                PathBuilder path2 = new PathBuilder((byte) 0);
                path2.moveTo(19.08f, 21.9f);
                path2.lineTo(17.15f, 20.0f);
                path2.horizontalLineTo(6.0f);
                path2.quadTo(5.18f, 20.0f, 4.59f, 19.41f);
                path2.reflectiveQuadTo(4.0f, 18.0f);
                path2.verticalLineTo(16.0f);
                path2.quadTo(4.0f, 15.58f, 4.29f, 15.29f);
                path2.reflectiveQuadTo(5.0f, 15.0f);
                path2.reflectiveQuadToRelative(0.71f, 0.29f);
                path2.reflectiveQuadTo(6.0f, 16.0f);
                path2.verticalLineToRelative(2.0f);
                path2.horizontalLineToRelative(9.15f);
                path2.lineTo(12.58f, 15.43f);
                path2.quadToRelative(-0.15f, 0.08f, -0.29f, 0.11f);
                path2.reflectiveQuadTo(12.0f, 15.58f);
                path2.quadToRelative(-0.25f, 0.0f, -0.41f, -0.07f);
                path2.reflectiveQuadTo(11.3f, 15.3f);
                path2.lineTo(7.7f, 11.7f);
                path2.quadTo(7.43f, 11.43f, 7.41f, 11.06f);
                path2.reflectiveQuadTo(7.6f, 10.45f);
                path2.lineTo(2.08f, 4.93f);
                path2.quadTo(1.8f, 4.65f, 1.8f, 4.22f);
                path2.reflectiveQuadTo(2.1f, 3.5f);
                path2.quadTo(2.38f, 3.22f, 2.8f, 3.22f);
                path2.reflectiveQuadTo(3.53f, 3.5f);
                path2.lineToRelative(16.98f, 17.0f);
                path2.quadToRelative(0.28f, 0.27f, 0.28f, 0.7f);
                path2.reflectiveQuadTo(20.5f, 21.9f);
                path2.quadToRelative(-0.3f, 0.3f, -0.72f, 0.3f);
                path2.reflectiveQuadToRelative(-0.7f, -0.3f);
                path2.close();
                path2.moveTo(16.3f, 10.3f);
                path2.quadToRelative(0.27f, 0.28f, 0.27f, 0.7f);
                path2.reflectiveQuadTo(16.3f, 11.7f);
                path2.lineToRelative(-0.18f, 0.18f);
                path2.quadToRelative(-0.3f, 0.3f, -0.7f, 0.29f);
                path2.reflectiveQuadToRelative(-0.7f, -0.31f);
                path2.reflectiveQuadToRelative(-0.3f, -0.71f);
                path2.reflectiveQuadToRelative(0.3f, -0.71f);
                path2.lineToRelative(0.15f, -0.15f);
                path2.quadTo(15.15f, 10.0f, 15.59f, 10.01f);
                path2.quadToRelative(0.44f, 0.01f, 0.71f, 0.29f);
                path2.close();
                path2.moveTo(12.71f, 4.29f);
                path2.quadTo(13.0f, 4.57f, 13.0f, 5.0f);
                path2.verticalLineTo(7.75f);
                path2.quadToRelative(0.0f, 0.5f, -0.31f, 0.74f);
                path2.quadTo(12.38f, 8.73f, 12.0f, 8.73f);
                path2.reflectiveQuadTo(11.31f, 8.48f);
                path2.reflectiveQuadTo(11.0f, 7.72f);
                path2.verticalLineTo(5.0f);
                path2.quadTo(11.0f, 4.57f, 11.29f, 4.29f);
                path2.reflectiveQuadTo(12.0f, 4.0f);
                path2.reflectiveQuadToRelative(0.71f, 0.29f);
                path2.close();
                ImageVectorBuilder.addPath(builder2, path2.nodes, fill2);
                downloadOffIcon = builder2.build();
                IconCache.fileDownloadOff = downloadOffIcon;
            }
            String removeDownloadsLabel = Res.string(R.string.remove_downloads, composer);
            boolean changed4 = composer.changed(this.onExpandedChange);
            Object remembered4 = composer.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = new HandlerCallbackLambda(this.onRemoveDownloads, this.onExpandedChange, (byte) 1);
                composer.updateRememberedValue(remembered4);
            }
            // Emitted after the download group and before the local-copy toggle, so its place in
            // the menu is the same in every state.
            LinkItem.menuEntry(removeDownloadsLabel, (ItemContent) remembered4, downloadOffIcon, composer, 0);
            // Only one toggle action is shown: the toggle-on icon with onStopLocalCopy when
            // details.isSaved() is set, and the toggle-off icon with onKeepLocalCopy otherwise.
            if (details.isSaved()) {
                composer.startReplaceGroup(2031025467);
                // The saved state shows the toggle-on icon, paired with the turn-off label and
                // onStopLocalCopy.
                ImageVector toggleOnIcon = Checks.toggleOnIcon();
                String stopLocalCopyLabel = Res.string(R.string.turn_off_local_copy, composer);
                boolean changed5 = composer.changed(this.onExpandedChange);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == empty) {
                    remembered5 = new HandlerCallbackLambda(this.onStopLocalCopy, this.onExpandedChange, (byte) 2);
                    composer.updateRememberedValue(remembered5);
                }
                LinkItem.menuEntry(stopLocalCopyLabel, (ItemContent) remembered5, toggleOnIcon, composer, 0);
                composer.endReplaceGroup();
            } else if (!details.isSaved()) {
                composer.startReplaceGroup(2031548251);
                ImageVector toggleOffIcon = ToggleOffIcon.get();
                String keepLocalCopyLabel = Res.string(R.string.keep_local_copy, composer);
                boolean changed6 = composer.changed(this.onExpandedChange);
                Object remembered6 = composer.rememberedValue();
                if (changed6 || remembered6 == empty) {
                    remembered6 = new HandlerCallbackLambda(this.onKeepLocalCopy, this.onExpandedChange, (byte) 3);
                    composer.updateRememberedValue(remembered6);
                }
                LinkItem.menuEntry(keepLocalCopyLabel, (ItemContent) remembered6, toggleOffIcon, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2031991241);
                composer.endReplaceGroup();
            }
            // Depends on enum declaration order. Ordinal 1 shows the bookmark-remove action,
            // ordinal 2 the delete action with onDelete, and any other status an empty group.
            // Reordering the enum constants changes which action appears.
            int ordinal = details.status.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    composer.startReplaceGroup(2033271975);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2032164035);
                    // The delete entry takes its icon from StatusIcon, while the
                    // remove-from-library branch builds its own bookmark icon.
                    ImageVector deleteIcon = StatusIcon.get();
                    String deleteLabel = Res.string(R.string.delete_playlist, composer);
                    boolean changed7 = composer.changed(this.onExpandedChange);
                    Object remembered7 = composer.rememberedValue();
                    if (changed7 || remembered7 == empty) {
                        remembered7 = new HandlerCallbackLambda(this.onDelete, this.onExpandedChange, (byte) 4);
                        composer.updateRememberedValue(remembered7);
                    }
                    LinkItem.menuEntry(deleteLabel, (ItemContent) remembered7, deleteIcon, composer, 0);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(2032741968);
                // Kept in BookmarkIconCache rather than IconCache, and built on first use like the
                // other two inline icons.
                ImageVector bookmarkRemoveIcon = BookmarkIconCache.bookmarkRemove;
                if (bookmarkRemoveIcon == null) {
                    ImageVectorBuilder builder3 = new ImageVectorBuilder("bookmark_remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    SolidColor fill3 = new SolidColor(StandardColors.BLACK);
                    PathBuilder path3 = Paths.startAt(16.0f, 7.0f);
                    path3.quadTo(15.58f, 7.0f, 15.29f, 6.71f);
                    path3.quadTo(15.0f, 6.43f, 15.0f, 6.0f);
                    path3.reflectiveQuadTo(15.29f, 5.29f);
                    path3.reflectiveQuadTo(16.0f, 5.0f);
                    path3.horizontalLineToRelative(4.0f);
                    path3.quadToRelative(0.43f, 0.0f, 0.71f, 0.29f);
                    path3.reflectiveQuadTo(21.0f, 6.0f);
                    path3.reflectiveQuadTo(20.71f, 6.71f);
                    PathSegments.closeBottom(path3, 20.0f, 7.0f, 16.0f);
                    path3.moveTo(12.0f, 18.0f);
                    path3.lineTo(7.8f, 19.8f);
                    path3.quadToRelative(-1.0f, 0.43f, -1.9f, -0.16f);
                    path3.reflectiveQuadTo(5.0f, 17.98f);
                    path3.verticalLineTo(5.0f);
                    path3.quadTo(5.0f, 4.17f, 5.59f, 3.59f);
                    path3.reflectiveQuadTo(7.0f, 3.0f);
                    path3.horizontalLineToRelative(5.63f);
                    path3.quadToRelative(0.45f, 0.0f, 0.68f, 0.4f);
                    path3.reflectiveQuadToRelative(0.03f, 0.82f);
                    path3.quadTo(13.15f, 4.65f, 13.08f, 5.07f);
                    path3.reflectiveQuadTo(13.0f, 6.0f);
                    path3.quadToRelative(0.0f, 1.8f, 1.14f, 3.17f);
                    path3.reflectiveQuadTo(17.0f, 10.9f);
                    path3.quadToRelative(0.3f, 0.05f, 0.54f, 0.06f);
                    path3.quadToRelative(0.24f, 0.01f, 0.46f, 0.01f);
                    path3.quadToRelative(0.43f, 0.0f, 0.71f, 0.26f);
                    path3.reflectiveQuadTo(19.0f, 11.9f);
                    path3.verticalLineToRelative(6.08f);
                    path3.quadToRelative(0.0f, 1.07f, -0.9f, 1.66f);
                    path3.quadToRelative(-0.9f, 0.59f, -1.9f, 0.16f);
                    path3.lineTo(12.0f, 18.0f);
                    path3.close();
                    ImageVectorBuilder.addPath(builder3, path3.nodes, fill3);
                    bookmarkRemoveIcon = builder3.build();
                    BookmarkIconCache.bookmarkRemove = bookmarkRemoveIcon;
                }
                // Labels come from string resources read through the composer, so they follow the
                // current configuration on recomposition.
                String removeFromLibraryLabel = Res.string(R.string.remove_saved_playlist, composer);
                boolean changed8 = composer.changed(this.onExpandedChange);
                Object remembered8 = composer.rememberedValue();
                if (changed8 || remembered8 == empty) {
                    remembered8 = new HandlerCallbackLambda(this.onRemoveFromLibrary, this.onExpandedChange, (byte) 5);
                    composer.updateRememberedValue(remembered8);
                }
                LinkItem.menuEntry(removeFromLibraryLabel, (ItemContent) remembered8, bookmarkRemoveIcon, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            // Skipping leaves the entries emitted by the previous composition in place without
            // running any branch.
            composer.skipToGroupEnd();
        }
        // Returns Unit whether or not the body ran.
        return Unit.INSTANCE;
    }
}
