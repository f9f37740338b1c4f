/*
 * Confirm button of the timed bet dialog. It plays the click sound, stops the dialog's timer, runs
 * the optional reset callback and then hides the dialog.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class KillClickListener extends ClickListener {
    private TimedBetDialog dialog;
    private final ResetListener callback;

    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        this.dialog.timer.kill();
        // A null callback is allowed. The timer is still stopped and the dialog still hidden.
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        this.dialog.hide();
        event.handle();
    }

    KillClickListener(TimedBetDialog dialog, ResetListener c) {
        super();
        this.dialog = dialog;
        this.callback = c;
    }
}
