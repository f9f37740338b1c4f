package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BuyClickListener2 extends ClickListener {
    private DecksDialog panel;
    private final GameContext game;

    BuyClickListener2(DecksDialog panel, GameContext game) {
        this.panel = panel;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // The tutorial is shown before this panel hides. The click sound plays first, and
        // SoundManager is created on demand.
        new TutorialScreen(this.game).show(this.game.stage, null);
        this.panel.hide();
        event.handle();
    }
}
