/*
 * Handles a lobby button click. It marks the event handled, plays the click sound, resets the game
 * services and then runs the callback given at construction.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener2 extends ClickListener {
    private LobbyScreen lobby;
    private final ClickCallback popup;

    public final void clicked(InputEvent event, float x, float y) {
        event.handle();
        // The shared sound manager is created on first use, so the click sound can play even if
        // nothing created it earlier.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // The reset runs before the callback, so the callback always runs after the services are
        // reset.
        this.lobby.game.gameServices.reset();
        this.popup.onClick();
    }

    ActionClickListener2(LobbyScreen lobby, ClickCallback p) {
        super();
        this.lobby = lobby;
        this.popup = p;
    }
}
