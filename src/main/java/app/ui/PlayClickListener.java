/*
 * Routes a play click on a RewardPopup2. Players with a game-services account get a new GameApp on
 * the stage; the others get a Dialog2 instead. The popup then hides.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayClickListener extends ClickListener {
    private RewardPopup2 panel;
    private final GameContext game;

    PlayClickListener(RewardPopup2 panel, GameContext game) {
        this.panel = panel;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // hasAccount alone picks the branch, so exactly one of the two panels is shown per click.
        if (this.game.gameServices.hasAccount()) {
            new GameApp(this.game).show(this.game.stage);
        } else {
            new Dialog2(this.game, false).show(this.game.stage);
        }
        // The next panel is shown before this one hides, so the stage always has a panel up.
        this.panel.hide();
        event.handle();
    }
}
