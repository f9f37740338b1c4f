/*
 * Click handler for a dialog button: it calls the listener's onSuccess when a listener is set,
 * then hides the dialog and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener4 extends ClickListener {
    private final GameOverListener listener;
    private Dialog2 callbackHolder;

    ButtonClickListener4(Dialog2 aCallbackHolder, GameOverListener listener) {
        this.callbackHolder = aCallbackHolder;
        this.listener = listener;
    }

	@Override
    public void clicked(InputEvent event, float x, float y) {
        // A null listener only skips the callback; the dialog still hides.
        if (listener != null) {
            listener.onSuccess();
        }
		callbackHolder.hide();
        event.handle();
    }
}
