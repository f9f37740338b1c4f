/*
 * Click listener for a dialog button: it plays the shared click sound, runs an optional follow-up
 * action, then hides the dialog and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler extends ClickListener {
    private Dialog2 action;
    private final ClickAction afterClick;

    ClickHandler(Dialog2 inputListener, ClickAction onTappedOut) {
        this.action = inputListener;
        this.afterClick = onTappedOut;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The shared SoundManager instance is created on the first click that needs it.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // With no follow-up action, the click only plays the sound and hides the dialog.
        if (this.afterClick != null) {
            this.afterClick.perform();
        }
        // The follow-up runs before the dialog is hidden.
        this.action.hide();
        event.handle();
    }
}
