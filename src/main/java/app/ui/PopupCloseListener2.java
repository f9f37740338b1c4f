/*
 * Click handler that reports failure to an optional result callback, hides the dialog and consumes
 * the event.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PopupCloseListener2 extends ClickListener {
    private Dialog2 dialog;
    private final ResultCallback2 listener;

    PopupCloseListener2(Dialog2 tutorialMenuPopup, ResultCallback2 rewardResultCallback) {
        this.dialog = tutorialMenuPopup;
        this.listener = rewardResultCallback;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // With no listener, the click only closes the dialog.
        if (this.listener != null) {
            this.listener.onFailure();
        }
        this.dialog.hide();
        event.handle();
    }
}
