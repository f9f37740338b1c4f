/*
 * Menu click handler. It plays the button sound, creating SoundManager if it is absent, then shows
 * ShopScreen on the shared stage, disposes the menu screen and consumes the event.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RulesClickListener extends ClickListener {
    private final GameContext game;
    private MenuScreen screen;

    RulesClickListener(MenuScreen menuScreen, GameContext gameContext) {
        this.screen = menuScreen;
        this.game = gameContext;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        new ShopScreen(game).show(game.stage, null);
        screen.dispose();
        event.handle();
    }
}
