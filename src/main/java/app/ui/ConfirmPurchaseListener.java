/*
 * On click, plays the button sound, opens a StorePanel on the game stage with null as its second
 * argument, then hides the StorePage that owns this listener, and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmPurchaseListener extends ClickListener {
    private StorePage owner;

    private final GameContext game;

    ConfirmPurchaseListener(StorePage owner, GameContext game) {
        this.owner = owner;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        new StorePanel(this.game).show(this.game.stage, null);
        this.owner.hide();
        event.handle();
    }
}
