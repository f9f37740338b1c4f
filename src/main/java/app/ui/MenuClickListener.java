/*
 * Handles a shop menu tap: plays the button click, opens the store panel on the game stage and
 * hides the shop screen.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuClickListener extends ClickListener {
    private ShopScreen menu;
    private final GameContext game;

    MenuClickListener(ShopScreen t, GameContext game) {
        menu = t;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
        SoundManager.instance.playButtonClick();
        new StorePanel(game).show(game.stage, null);
        menu.hide();
        // Marks the event handled after the screen change so it goes no further.
        event.handle();
    }
}
