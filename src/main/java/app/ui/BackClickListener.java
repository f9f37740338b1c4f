package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The offers page's back button: back to the shop when the flag says so, and the page closes.
 */
final class BackClickListener extends ClickListener {

    private OffersDialog screen;

    private final Boolean flag;

    private final GameContext game;

    BackClickListener(final OffersDialog screen, final Boolean flag, final GameContext game) {
        this.screen = screen;
        this.flag = flag;
        this.game = game;
    }

    @Override
    public final void clicked(final InputEvent inputEvent, final float n, final float n2) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        if (this.flag) {
            // The stage is read before hide() takes the page off it.
            new ShopScreen(this.game).show(this.screen.getStage(), null);
        }
        this.screen.hide();
        inputEvent.handle();
    }
}
