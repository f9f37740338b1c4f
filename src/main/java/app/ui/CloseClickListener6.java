/*
 * Click listener that hides the player profile dialog and then marks the click event as handled,
 * so the event does not reach other listeners.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener6 extends ClickListener {
    private PlayerProfileDialog profileDialog;

    public final void clicked(InputEvent event, float x, float y) {
        this.profileDialog.hide();
        event.handle();
    }

    CloseClickListener6(PlayerProfileDialog profileDialog) {
        super();
        this.profileDialog = profileDialog;
    }
}
