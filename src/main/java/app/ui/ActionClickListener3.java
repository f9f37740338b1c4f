/*
 * Handles a click on a Dialog2 button by playing the shared click sound, running the optional
 * translation callback's success step, then hiding the dialog and marking the input event handled
 * so it goes no further.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener3 extends ClickListener {

    private final TranslationManager.TranslationCallback callback;
    private Dialog2 owner;

    ActionClickListener3(Dialog2 owner, TranslationManager.TranslationCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Creates the shared SoundManager on first use so the click sound always has an instance.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }

        SoundManager.instance.playButtonClick();

        // A null callback is allowed; the dialog still hides.
        if (callback != null) {
            this.callback.onSuccess();
        }

        // Hiding comes after the callback, so the callback runs while the dialog is still shown.
        owner.hide();
        event.handle();
    }
}
