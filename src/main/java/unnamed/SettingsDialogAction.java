/*
 * Maps a byte code to one change on a SettingsViewModel, which opens or closes a settings dialog
 * through its setters. Codes 3, 6, 8, 11, 14 and 18 also pass a block to CoroutineBuilders.launch
 * in the view model's scope. The code and the view model are fixed when the object is built, so a
 * given instance makes the same change on every execute call. Codes 0 to 18 have their own
 * branches, and any other value falls to the default.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;

/**
 * Runs one fixed controller change chosen by the action code; every branch returns the same Unit.INSTANCE
 * value.
 */
public final class SettingsDialogAction implements Action {
    /**
     * Read only by execute; a value outside 0 to 18, such as -1, reaches the default branch.
     */
    public final byte action;
    public final SettingsViewModel controller;

    public SettingsDialogAction(SettingsViewModel controller, byte action) {
        this.action = action;
        this.controller = controller;
    }

    @Override // unnamed.Action
    public final Object execute() {
        byte action = this.action;
        // Every branch returns this same object, so a caller can't tell from the result which
        // branch ran.
        Object unit = Unit.INSTANCE;
        SettingsViewModel viewModel = this.controller;
        switch (action) {
            // Open and close codes pair up by dialog: theme 0/13, compression 2/7, start screen
            // 4/10, storage folder 15/12, storage usage 16/5 and clear history 17/9.
            case 0:
                viewModel.setShowThemeDialog(true);
                return unit;
            case 1:
                // Code 1 and the default branch both open the cache-limit dialog; code 1 picks
                // THUMBNAIL and any unmatched code picks AUDIO.
                viewModel.setCacheLimitDialog(true, MediaType.THUMBNAIL);
                return unit;
            case 2:
                viewModel.setShowCompressionDialog(true);
                return unit;
            case 3:
                // Codes 3, 6, 8 and 11 pass a block to CoroutineBuilders.launch first and then call a setter
                // directly, unlike codes 5, 7, 9 and 12.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StorageDialogConfirmBlock(viewModel, null, (byte) 0), 3);
                viewModel.setShowStorageUsageDialog(false);
                return unit;
            case 4:
                viewModel.setShowStartScreenDialog(true);
                return unit;
            case 5:
                viewModel.setShowStorageUsageDialog(false);
                return unit;
            case 6:
                // This uses the block's form without a boolean and with tag 1, while codes 14 and
                // 18 use tag 7 and pass a boolean.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CompressionOrChangelogBlock(viewModel, null, (byte) 1), 3);
                viewModel.setShowCompressionDialog(false);
                return unit;
            case 7:
                viewModel.setShowCompressionDialog(false);
                return unit;
            case 8:
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ClearHistoryBlock(viewModel, null, (byte) 1), 3);
                viewModel.setShowClearHistoryDialog(false);
                return unit;
            case 9:
                viewModel.setShowClearHistoryDialog(false);
                return unit;
            case 10:
                viewModel.setShowStartScreenDialog(false);
                return unit;
            case 11:
                // Code 3 builds this same block with tag 0 and then closes the storage usage
                // dialog; here tag 1 goes with closing the storage folder dialog.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StorageDialogConfirmBlock(viewModel, null, (byte) 1), 3);
                viewModel.setShowStorageFolderDialog(false);
                return unit;
            case 12:
                viewModel.setShowStorageFolderDialog(false);
                return unit;
            case 13:
                viewModel.setShowThemeDialog(false);
                return unit;
            case 14:
                // Codes 14 and 18 differ only in the boolean given to CompressionOrChangelogBlock; neither
                // calls a setter directly.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CompressionOrChangelogBlock(viewModel, false, null, (byte) 7), 3);
                return unit;
            case 15:
                viewModel.setShowStorageFolderDialog(true);
                return unit;
            case 16:
                viewModel.setShowStorageUsageDialog(true);
                return unit;
            case 17:
                viewModel.setShowClearHistoryDialog(true);
                return unit;
            case 18:
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CompressionOrChangelogBlock(viewModel, true, null, (byte) 7), 3);
                return unit;
            default:
                viewModel.setCacheLimitDialog(true, MediaType.AUDIO);
                return unit;
        }
    }
}
