/*
 * Handles a click on a NoticeScreen button. It plays the click sound, then either passes the
 * dialog's isCashMode flag to a supplied callback or opens a store or tutorial on the game stage.
 * It then hides the dialog and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener extends ClickListener {
    private final GameContext state;
    private final NoticeScreen.Callback item;

    private NoticeScreen dialog;

    ActionClickListener(NoticeScreen insufficientFundsDialog, NoticeScreen.Callback callback, GameContext gameContext) {
        this.dialog = insufficientFundsDialog;
        this.item = callback;
        this.state = gameContext;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        // The shared SoundManager is created on first use, so instance is non-null before
        // playButtonClick runs.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // A supplied callback takes over and receives isCashMode; no store opens. Without one,
        // isCashMode chooses StorePanel over TutorialScreen.
        if (this.item != null) {
            this.item.onResult(this.dialog.isCashMode);
        } else if (this.dialog.isCashMode) {
            new StorePanel(this.state).show(this.state.stage);
        } else {
            new TutorialScreen(this.state).show(this.state.stage);
        }
        // Hiding comes after either branch, so the callback or the new screen runs while the
        // dialog is still shown.
        this.dialog.hide();
        inputEvent.handle();
    }
}
