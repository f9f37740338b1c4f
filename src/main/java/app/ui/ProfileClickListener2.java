/*
 * Menu click handler. It plays the button sound, creating the shared SoundManager the first time,
 * then shows TutorialScreen on the game's shared stage, disposes the menu screen and marks the
 * event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ProfileClickListener2 extends ClickListener {
    private final GameContext game;
    private MenuScreen screen;

    ProfileClickListener2(MenuScreen menuScreen, GameContext gameContext) {
        this.screen = menuScreen;
        this.game = gameContext;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // Opens the TutorialScreen on the shared stage before the menu is disposed.
        new TutorialScreen(game).show(game.stage, null);
        screen.dispose();
        event.handle();
    }
}
