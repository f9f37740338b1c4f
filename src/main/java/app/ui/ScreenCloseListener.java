/*
 * Click handler that hides the owning player profile dialog and consumes the event so it goes no
 * further.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ScreenCloseListener extends ClickListener {
    private PlayerProfileDialog owner;
    private final NoOpCallback context;

    ScreenCloseListener(PlayerProfileDialog panel, NoOpCallback multiPlayer) {
        this.owner = panel;
        this.context = multiPlayer;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.owner.hide();
        event.handle();
    }
}
