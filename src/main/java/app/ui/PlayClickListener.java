package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayClickListener extends ClickListener {
    private GameScreen2 panel;
    private final FontHolder game;

    PlayClickListener(GameScreen2 panel, FontHolder game) {
        this.panel = panel;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (Analytics.instance == null) {
            Analytics.instance = new Analytics();
        }
        Analytics.instance.playButtonClick();
        // The game starts only once the strings are ready. Otherwise Dialog2 is shown, and this
        // panel hides in both cases.
        if (this.game.strings.isReady()) {
            new GameApp(this.game).show(this.game.stage);
        } else {
            new Dialog2(this.game, false).show(this.game.stage);
        }
        this.panel.hide();
        event.handle();
    }
}
