/*
 * Composable body for the storage settings screen, with two variants chosen by constructor.
 * Variant 0 shows the offline and auto-download toggles, the storage folder and device usage.
 * Variant 1 shows video and image cache usage with progress against their limits, plus a
 * compression entry. Both read values from the view state's SettingsState and from Storage sizes,
 * and build their vector icons lazily into static fields. Each row remembers one action object
 * tied to the controller, and a divider follows every row except the last.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.format.Formatter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import ca.pritanex.umihi.music.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class StorageSettingsContent implements Function2 {
    /**
     * Set to 0 or 1 by whichever constructor was used; any value other than 0 takes the default
     * branch.
     */
    public final byte variant;
    public final ViewState viewState;
    /**
     * Owner of the row actions. Each remembered action is rebuilt when a different controller
     * instance arrives between compositions.
     */
    public final SettingsViewModel controller;
    public final Application application;
    public final Storage storage;

    /**
     * Called by Compose with the Composer and the changed bitmask. Both are cast without checks,
     * so they must be a Composer and an Integer.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // The body runs only if shouldExecute agrees; its first argument is false when
                // the low two bits of changed equal 2. Otherwise the whole group is skipped below,
                // so work placed here is not repeated on every pass.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Strings are resolved through the composer on every executed pass rather than
                    // stored, so they follow the current resources.
                    String offlineTitle = StringResources.stringResource(R.string.setting_offline_mode_title, composer);
                    String offlineSubtitle = StringResources.stringResource(R.string.setting_offline_mode_subtitle, composer);
                    // Icons are built on first use and cached
                    ImageVector cloudOff = StorageIcons.cloudOff;
                    if (cloudOff == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("cloud_off", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        SolidColor fill = new SolidColor(Colors.BLACK);
                        // Coordinates are in the 24 by 24 viewport. quadTo draws a curve with one
                        // control point, reflectiveQuadTo mirrors the previous control point, and
                        // the Relative forms take offsets from the current point.
                        PathBuilder path = PathBuilders.startPath(6.5F, 20.0F);
                        path.quadTo(4.2F, 20.0F, 2.6F, 18.4F);
                        path.reflectiveQuadTo(1.0F, 14.5F);
                        path.quadTo(1.0F, 12.58F, 2.19F, 11.08F);
                        path.reflectiveQuadTo(5.25F, 9.15F);
                        path.quadTo(5.33F, 8.95F, 5.4F, 8.76F);
                        path.reflectiveQuadTo(5.55F, 8.35F);
                        path.lineTo(2.1F, 4.9F);
                        path.quadTo(1.83F, 4.63F, 1.83F, 4.2F);
                        path.reflectiveQuadTo(2.1F, 3.5F);
                        path.quadTo(2.38F, 3.22F, 2.8F, 3.22F);
                        path.reflectiveQuadTo(3.5F, 3.5F);
                        // A relative line of 17 by 17 from (3.5, 3.5) ends at (20.5, 20.5),
                        // running diagonally across the icon.
                        path.lineToRelative(17.0F, 17.0F);
                        path.quadToRelative(0.28F, 0.27F, 0.29F, 0.69F);
                        path.reflectiveQuadTo(20.5F, 21.9F);
                        path.quadToRelative(-0.27F, 0.28F, -0.69F, 0.29F);
                        path.reflectiveQuadTo(19.1F, 21.93F);
                        path.lineTo(17.15F, 20.0F);
                        path.horizontalLineTo(6.5F);
                        path.close();
                        // moveTo starts a second closed subpath; both subpaths are added to the
                        // icon as one filled path.
                        path.moveTo(21.6F, 18.75F);
                        path.lineTo(8.05F, 5.22F);
                        path.quadTo(8.93F, 4.63F, 9.91F, 4.31F);
                        path.reflectiveQuadTo(12.0F, 4.0F);
                        // Relative offsets add to the current point, so from (12, 4) the control
                        // point is (14.93, 4) and the end point is (16.96, 6.04).
                        path.quadToRelative(2.93F, 0.0F, 4.96F, 2.04F);
                        path.reflectiveQuadTo(19.0F, 11.0F);
                        path.quadToRelative(1.73F, 0.2F, 2.86F, 1.49F);
                        path.reflectiveQuadTo(23.0F, 15.5F);
                        path.quadToRelative(0.0F, 0.98F, -0.38F, 1.81F);
                        path.reflectiveQuadTo(21.6F, 18.75F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        cloudOff = builder.build();
                        StorageIcons.cloudOff = cloudOff;
                    }
                    // The cast requires viewState to be a ViewStateHolder. source is read once
                    // here and serves both toggles.
                    SettingsState source = ((ViewStateHolder) this.viewState).source;
                    boolean offlineMode = source.offline;
                    // Remember pattern: a new reference to updateOfflineModeSetting, whose JVM
                    // descriptor (Z)V takes a boolean, is created only on the first composition
                    // (the slot holds EMPTY) or when the controller changed. Otherwise the stored
                    // one is reused, so the toggle keeps a stable callback.
                    boolean changedInstance = composer.changedInstance(this.controller);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == ComposerDefaults.EMPTY) {
                        rememberedValue = new BoundMethodRef(1, this.controller, SettingsViewModel.class, "updateOfflineModeSetting", "updateOfflineModeSetting(Z)V", 0, (byte) 17);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // offlineMode is the state the toggle shows, and the remembered reference is
                    // the action it is given.
                    ToggleSwitch.toggle(offlineTitle, offlineSubtitle, cloudOff, offlineMode, (ValueAction) rememberedValue, composer, 0);
                    SettingDivider.draw(0, composer);
                    String downloadTitle = StringResources.stringResource(R.string.setting_auto_download_title, composer);
                    String downloadSubtitle = StringResources.stringResource(R.string.setting_auto_download_subtitle, composer);
                    ImageVector cloudDownload = DownloadIcons.cloudDownload;
                    if (cloudDownload == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("cloud_download", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        SolidColor fill = new SolidColor(Colors.BLACK);
                        PathBuilder path = PathBuilders.startPath(6.5F, 20.0F);
                        path.quadTo(4.23F, 20.0F, 2.61F, 18.43F);
                        path.reflectiveQuadTo(1.0F, 14.58F);
                        path.quadTo(1.0F, 12.63F, 2.18F, 11.1F);
                        path.reflectiveQuadTo(5.25F, 9.15F);
                        path.quadTo(5.83F, 7.13F, 7.39F, 5.75F);
                        path.reflectiveQuadTo(11.0F, 4.07F);
                        // verticalLineToRelative(8.07) runs straight down from (11, 4.07) to y
                        // 12.14.
                        path.verticalLineToRelative(8.07F);
                        path.lineTo(10.1F, 11.27F);
                        path.quadTo(9.83F, 11.0F, 9.41F, 11.0F);
                        path.reflectiveQuadTo(8.7F, 11.3F);
                        path.quadTo(8.43F, 11.58F, 8.43F, 12.0F);
                        path.reflectiveQuadTo(8.7F, 12.7F);
                        path.lineToRelative(2.6F, 2.6F);
                        path.quadToRelative(0.3F, 0.3F, 0.7F, 0.3F);
                        path.reflectiveQuadToRelative(0.7F, -0.3F);
                        path.lineToRelative(2.6F, -2.6F);
                        path.quadToRelative(0.28F, -0.28F, 0.29F, -0.69F);
                        path.reflectiveQuadTo(15.3F, 11.3F);
                        path.quadTo(15.03F, 11.02F, 14.61F, 11.01F);
                        path.reflectiveQuadTo(13.9F, 11.27F);
                        path.lineTo(13.0F, 12.15F);
                        // verticalLineTo takes an absolute y, returning here to 4.07.
                        path.verticalLineTo(4.07F);
                        path.quadToRelative(2.58F, 0.35F, 4.29F, 2.31F);
                        path.reflectiveQuadTo(19.0F, 11.0F);
                        path.quadToRelative(1.73F, 0.2F, 2.86F, 1.49F);
                        path.reflectiveQuadTo(23.0F, 15.5F);
                        path.quadToRelative(0.0F, 1.88F, -1.31F, 3.19F);
                        PathHelpers.finish(path, 18.5F, 20.0F, 6.5F);
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        cloudDownload = builder.build();
                        DownloadIcons.cloudDownload = cloudDownload;
                    }
                    boolean autoDownload = source.autoDownload;
                    boolean changedInstance2 = composer.changedInstance(this.controller);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == ComposerDefaults.EMPTY) {
                        // The byte 5 selects the action inside SettingToggle; like the other
                        // actions, it is recreated only when the controller changes.
                        rememberedValue2 = new SettingToggle(this.controller, (byte) 5);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ToggleSwitch.toggle(downloadTitle, downloadSubtitle, cloudDownload, autoDownload, (ValueAction) rememberedValue2, composer, 0);
                    SettingDivider.draw(0, composer);
                    // Ends up as a non-empty folder path, null, or a ResultFailure.
                    Object folderResult;
                    try {
                        Uri treeUri = ((ViewStateHolder) this.viewState).source.treeUri;
                        if (treeUri != null) {
                            String treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
                            String name = "";
                            // Starts as the empty name, so an id without a colon keeps it empty
                            // and it becomes null below.
                            folderResult = name;
                            // The folder path follows the volume id and ':'
                            int colon = StringUtils.indexOf(treeDocumentId, ':', 0, 6);
                            if (colon != -1) {
                                colon++;
                                // An id such as primary:Music gives Music here.
                                name = treeDocumentId.substring(colon, treeDocumentId.length());
                                folderResult = name;
                            }
                            // An id that ends in the colon, such as primary:, also leaves the name
                            // empty and counts as having no folder.
                            if (name.length() == 0) {
                                folderResult = null;
                            }
                        } else {
                            folderResult = null;
                        }
                    } catch (Throwable e) {
                        // Any throwable becomes ResultFailure, including the IllegalArgumentException
                        // getTreeDocumentId throws for a URI that is not a tree. It is shown
                        // exactly like having no folder.
                        folderResult = new ResultFailure(e);
                    }
                    String folderName = (String) (folderResult instanceof ResultFailure ? null : folderResult);
                    if (folderName == null) {
                        // The two branches use different group keys, so Compose can tell the
                        // branch that reads a string resource from the one that does not, and
                        // slots stay aligned when the folder appears or disappears.
                        composer.startReplaceableGroup(653649252);
                        folderName = StringResources.stringResource(R.string.setting_storage_folder_default, composer);
                    } else {
                        composer.startReplaceableGroup(653645346);
                    }
                    // Both branches close their group here, so the rows after it are composed the
                    // same way in either case.
                    composer.endReplaceableGroup();
                    String folderTitle = StringResources.stringResource(R.string.setting_storage_folder_title, composer);
                    // The chosen folder name, or the default label, fills the subtitle format's
                    // single argument.
                    String folderSubtitle = StringResources.stringResource(R.string.setting_storage_folder_subtitle, new Object[]{folderName}, composer);
                    ImageVector folderIcon = FolderIcons.folder;
                    if (folderIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("folder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        SolidColor fill = new SolidColor(Colors.BLACK);
                        PathBuilder path = PathBuilders.startPath(4.0F, 20.0F);
                        path.quadTo(3.18F, 20.0F, 2.59F, 19.41F);
                        path.reflectiveQuadTo(2.0F, 18.0F);
                        path.verticalLineTo(6.0F);
                        path.quadTo(2.0F, 5.18F, 2.59F, 4.59F);
                        path.reflectiveQuadTo(4.0F, 4.0F);
                        path.horizontalLineTo(9.18F);
                        path.quadToRelative(0.4F, 0.0F, 0.76F, 0.15F);
                        path.reflectiveQuadToRelative(0.64F, 0.43F);
                        path.lineTo(12.0F, 6.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.quadToRelative(0.83F, 0.0F, 1.41F, 0.59F);
                        path.quadTo(22.0F, 7.18F, 22.0F, 8.0F);
                        path.verticalLineTo(18.0F);
                        path.quadToRelative(0.0F, 0.82F, -0.59F, 1.41F);
                        PathHelpers.finish(path, 20.0F, 20.0F, 4.0F);
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        folderIcon = builder.build();
                        FolderIcons.folder = folderIcon;
                    }
                    boolean changedInstance3 = composer.changedInstance(this.controller);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == ComposerDefaults.EMPTY) {
                        // Byte 15 selects this row's action inside SettingsDialogAction. The null
                        // passed to the item below is the slot that only the cache rows of variant
                        // 1 fill with a progress value.
                        rememberedValue3 = new SettingsDialogAction(this.controller, (byte) 15);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    ListItems.item(folderTitle, folderSubtitle, folderIcon, null, (Action) rememberedValue3, composer, 0, 24);
                    SettingDivider.draw(0, composer);
                    String usageTitle = StringResources.stringResource(R.string.setting_storage_usage_title, composer);
                    // Used and total sizes are raw byte counts from deviceUsage.
                    // formatShortFileSize turns them into short localized text using the
                    // application context.
                    String usedText = StringResources.stringResource(R.string.setting_storage_usage_value_fmt, new Object[]{Formatter.formatShortFileSize(this.application, this.storage.deviceUsage.usedBytes)}, composer);
                    String usageOf = StringResources.stringResource(R.string.setting_storage_usage_of, composer);
                    String totalText = StringResources.stringResource(R.string.setting_storage_usage_total_fmt, new Object[]{Formatter.formatShortFileSize(this.application, this.storage.deviceUsage.totalBytes)}, composer);
                    // The three parts are joined with single spaces in the order used, of, total,
                    // so this code fixes the word order and the resources do not.
                    String usageSummary = usedText + " " + usageOf + " " + totalText;
                    // This icon comes from a helper rather than being built inline like the icons
                    // above.
                    ImageVector usageIcon = StorageIcons.dataUsageIcon();
                    boolean changedInstance4 = composer.changedInstance(this.controller);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == ComposerDefaults.EMPTY) {
                        rememberedValue4 = new SettingsDialogAction(this.controller, (byte) 16);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    ListItems.item(usageTitle, usageSummary, usageIcon, null, (Action) rememberedValue4, composer, 0, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for variant 1, set by the second constructor.
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String videosTitle = StringResources.stringResource(R.string.setting_storage_videos, composer);
                    long videoBytes = this.storage.videoBytes;
                    long imageBytes = this.storage.imageBytes;
                    SettingsState source = ((ViewStateHolder) this.viewState).source;
                    // The video subtitle shows audioCacheMb as its limit, while the image row below
                    // uses imageCacheMb. Each progress value is measured against the same limit its
                    // subtitle shows.
                    String videosSubtitle = StringResources.stringResource(R.string.setting_storage_usage_value_with_limit_fmt, new Object[]{Formatter.formatShortFileSize(this.application, videoBytes), Integer.valueOf(source.audioCacheMb)}, composer);
                    ImageVector musicNoteIcon = MusicNoteIcon.icon();
                    int audioCacheMb = source.audioCacheMb;
                    int imageCacheMb = source.imageCacheMb;
                    // Share of the limit in megabytes that is in use
                    Float videoProgress = Float.valueOf(audioCacheMb <= 0 ? 0.0f : RangesKt.coerceIn(((float) this.storage.videoBytes) / (((long) audioCacheMb) << 20), 0.0f, 1.0f));
                    boolean changedInstance = composer.changedInstance(this.controller);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == ComposerDefaults.EMPTY) {
                        rememberedValue = new SettingsDialogAction(this.controller, (byte) 19);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ListItems.item(videosTitle, videosSubtitle, musicNoteIcon, videoProgress, (Action) rememberedValue, composer, 0, 8);
                    SettingDivider.draw(0, composer);
                    String imagesTitle = StringResources.stringResource(R.string.setting_storage_images, composer);
                    String imagesSubtitle = StringResources.stringResource(R.string.setting_storage_usage_value_with_limit_fmt, new Object[]{Formatter.formatShortFileSize(this.application, imageBytes), Integer.valueOf(imageCacheMb)}, composer);
                    ImageVector image = ImageIcons.image;
                    if (image == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("image", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        SolidColor fill = new SolidColor(Colors.BLACK);
                        PathBuilder path = PathBuilders.startPath(5.0F, 21.0F);
                        path.quadTo(4.18F, 21.0F, 3.59F, 20.41F);
                        path.reflectiveQuadTo(3.0F, 19.0F);
                        path.verticalLineTo(5.0F);
                        path.quadTo(3.0F, 4.17F, 3.59F, 3.59F);
                        path.reflectiveQuadTo(5.0F, 3.0F);
                        path.horizontalLineTo(19.0F);
                        path.quadToRelative(0.83F, 0.0F, 1.41F, 0.59F);
                        path.reflectiveQuadTo(21.0F, 5.0F);
                        path.verticalLineTo(19.0F);
                        path.quadToRelative(0.0F, 0.82F, -0.59F, 1.41F);
                        PathHelpers.finish(path, 19.0F, 21.0F, 5.0F);
                        // A second subpath begun by moveTo draws the inner shape inside the frame.
                        path.moveTo(7.0F, 17.0F);
                        path.horizontalLineTo(17.0F);
                        path.quadToRelative(0.3F, 0.0F, 0.45F, -0.27F);
                        path.reflectiveQuadTo(17.4F, 16.2F);
                        path.lineTo(14.65F, 12.52F);
                        path.quadToRelative(-0.15F, -0.2F, -0.4F, -0.2F);
                        path.reflectiveQuadToRelative(-0.4F, 0.2F);
                        path.lineTo(11.25F, 16.0F);
                        path.lineTo(9.4F, 13.52F);
                        path.quadTo(9.25F, 13.33F, 9.0F, 13.33F);
                        path.reflectiveQuadToRelative(-0.4F, 0.2F);
                        path.lineToRelative(-2.0F, 2.68F);
                        path.quadTo(6.4F, 16.45F, 6.55F, 16.73F);
                        path.reflectiveQuadTo(7.0F, 17.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                        image = builder.build();
                        ImageIcons.image = image;
                    }
                    // Same rule for images against imageCacheMb: a limit of 0 gives 0, and 3 MB used
                    // of a 2 MB limit clamps to 1.
                    Float imageProgress = Float.valueOf(imageCacheMb <= 0 ? 0.0f : RangesKt.coerceIn(((float) imageBytes) / (((long) imageCacheMb) << 20), 0.0f, 1.0f));
                    boolean changedInstance2 = composer.changedInstance(this.controller);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == ComposerDefaults.EMPTY) {
                        // Bytes 19, 1 and 2 select each row's action inside SettingsDialogAction,
                        // and each is remembered under the same controller check.
                        rememberedValue2 = new SettingsDialogAction(this.controller, (byte) 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ListItems.item(imagesTitle, imagesSubtitle, image, imageProgress, (Action) rememberedValue2, composer, 0, 8);
                    SettingDivider.draw(0, composer);
                    String compressionTitle = StringResources.stringResource(R.string.setting_storage_compression_title, composer);
                    String compressionSubtitle = StringResources.stringResource(R.string.setting_storage_compression_subtitle, composer);
                    // The compression row reuses the same helper icon as the device usage row in
                    // variant 0.
                    ImageVector compressionIcon = StorageIcons.dataUsageIcon();
                    boolean changedInstance3 = composer.changedInstance(this.controller);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == ComposerDefaults.EMPTY) {
                        rememberedValue3 = new SettingsDialogAction(this.controller, (byte) 2);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    ListItems.item(compressionTitle, compressionSubtitle, compressionIcon, null, (Action) rememberedValue3, composer, 0, 24);
                } else {
                    // Reached when shouldExecute declines, so the rows from the last pass stay as
                    // they were.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * The argument order alone selects variant 0; the second constructor takes the same four
     * values in a different order and selects variant 1.
     */
    public StorageSettingsContent(ViewState viewState, SettingsViewModel recorderController, Application application, Storage storage) {
        this.variant = 0;
        this.viewState = viewState;
        this.controller = recorderController;
        this.application = application;
        this.storage = storage;
    }

    /**
     * Variant 1, the cache usage rows.
     */
    public StorageSettingsContent(Application application, Storage storage, ViewState viewState, SettingsViewModel recorderController) {
        this.variant = 1;
        this.application = application;
        this.storage = storage;
        this.viewState = viewState;
        this.controller = recorderController;
    }
}
