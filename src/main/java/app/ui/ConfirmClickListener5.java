package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On click, records the button click, opens a StorePanel with the stored flag, then hides the
 * offers dialog.
 */
final class ConfirmClickListener5 extends ClickListener {

    private OffersDialog screen;

    private final GameContext game;

    private final Boolean flag;

    ConfirmClickListener5(final OffersDialog screen, final GameContext game, final Boolean value) {
        super();
        this.screen = screen;
        this.game = game;
        this.flag = value;
    }

    @Override
    public final void clicked(final InputEvent inputEvent, final float n, final float n2) {
        // The shared SoundManager instance is created on first use.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // Unboxing makes this throw if the flag is null.
        new StorePanel(this.game, this.flag.booleanValue()).show(this.game.stage, null);
        this.screen.hide();
        inputEvent.handle();
    }

}
