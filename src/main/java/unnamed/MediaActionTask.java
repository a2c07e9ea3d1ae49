package unnamed;

import kotlin.Unit;

/**
 * Runs one fixed controller change chosen by the action code; every branch returns the same Unit.INSTANCE
 * value.
 */
public final class MediaActionTask implements Action {
    public final byte action;
    public final RecorderController controller;

    public MediaActionTask(RecorderController controller, byte action) {
        this.action = action;
        this.controller = controller;
    }

    @Override // unnamed.Action
    public final Object execute() {
        byte action = this.action;
        Object unit = Unit.INSTANCE;
        RecorderController recorderController = this.controller;
        // Codes 0 to 18 each map to one call; any other code, including a negative byte, falls to
        // the default.
        switch (action) {
            case 0:
                recorderController.setRecording(true);
                return unit;
            case 1:
                recorderController.setMedia(true, MediaType.THUMBNAIL);
                return unit;
            case 2:
                recorderController.setMuted(true);
                return unit;
            case 3:
                // Codes 3, 6, 8 and 11 pass a block to Coroutines.launch first and then call a setter
                // directly, unlike codes 5, 7, 9 and 12.
                Coroutines.launch(ScopeHelper.getScope(recorderController), null, null, new RecorderResumeBlock(recorderController, null, (byte) 0), 3);
                recorderController.setVisible(false);
                return unit;
            case 4:
                recorderController.setLocked(true);
                return unit;
            case 5:
                recorderController.setVisible(false);
                return unit;
            case 6:
                Coroutines.launch(ScopeHelper.getScope(recorderController), null, null, new RecorderPauseBlock(recorderController, null, (byte) 1), 3);
                recorderController.setMuted(false);
                return unit;
            case 7:
                recorderController.setMuted(false);
                return unit;
            case 8:
                Coroutines.launch(ScopeHelper.getScope(recorderController), null, null, new RecorderReleaseBlock(recorderController, null, (byte) 1), 3);
                recorderController.setActive(false);
                return unit;
            case 9:
                recorderController.setActive(false);
                return unit;
            case 10:
                recorderController.setLocked(false);
                return unit;
            case 11:
                Coroutines.launch(ScopeHelper.getScope(recorderController), null, null, new RecorderResumeBlock(recorderController, null, (byte) 1), 3);
                recorderController.setPaused(false);
                return unit;
            case 12:
                recorderController.setPaused(false);
                return unit;
            case 13:
                recorderController.setRecording(false);
                return unit;
            case 14:
                // Codes 14 and 18 differ only in the boolean given to RecorderPauseBlock; neither
                // calls a setter directly.
                Coroutines.launch(ScopeHelper.getScope(recorderController), null, null, new RecorderPauseBlock(recorderController, false, null, (byte) 7), 3);
                return unit;
            case 15:
                recorderController.setPaused(true);
                return unit;
            case 16:
                recorderController.setVisible(true);
                return unit;
            case 17:
                recorderController.setActive(true);
                return unit;
            case 18:
                Coroutines.launch(ScopeHelper.getScope(recorderController), null, null, new RecorderPauseBlock(recorderController, true, null, (byte) 7), 3);
                return unit;
            // Any code outside 0 to 18 selects AUDIO media, which no numbered case does.
            default:
                recorderController.setMedia(true, MediaType.AUDIO);
                return unit;
        }
    }
}
