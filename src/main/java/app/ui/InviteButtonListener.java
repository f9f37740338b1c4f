/*
 * Click listener that plays the button sound, then opens the invite prompt dialog on the game
 * stage.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class InviteButtonListener extends ClickListener {

    private StorePage page;

    private final GameContext game;

    InviteButtonListener(StorePage storePage, GameContext gameContext) {
        this.page = storePage;
        this.game = gameContext;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        // The sound setting counts as on when unset, and the SoundManager singleton is created
        // lazily on first use.
        if (this.game.assetHolder.assets.getBoolean(Labels.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        new PromptDialog(this.game, PromptDialog.PromptType.INVITE).show(this.game.stage);
        // Marking the event handled lets the stage report the touch as consumed.
        inputEvent.handle();
    }
}
