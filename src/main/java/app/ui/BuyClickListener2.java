package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BuyClickListener2 extends ClickListener {
    private DecksDialog panel;
    private final FontHolder game;

    BuyClickListener2(DecksDialog panel, FontHolder game) {
        this.panel = panel;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (Analytics.instance == null) {
            Analytics.instance = new Analytics();
        }
        Analytics.instance.playButtonClick();
        // The tutorial is shown before this panel hides. The click sound plays first, and
        // Analytics is created on demand.
        new TutorialScreen(this.game).show(this.game.stage, null);
        this.panel.hide();
        event.handle();
    }
}
