/*
 * Handles a click on a dialog's close control. It plays the shared button-click sound, reports
 * success to the optional callback, then hides the owning dialog and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener4 extends ClickListener {

    private Dialog2 owner;
    private final OnlineCheckCallback callback;

    CloseClickListener4(Dialog2 dialog, OnlineCheckCallback onlineCallback) {
        super();
        owner = dialog;
        callback = onlineCallback;
    }


    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The sound manager is created on first use, so playButtonClick is not called on a null
        // instance.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }

        SoundManager.instance.playButtonClick();

        if (callback != null) {
            callback.onSuccess();
        }

        owner.hide();
        event.handle();
    }
}
