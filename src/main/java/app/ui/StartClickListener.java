/*
 * On click, plays the button sound, shows a TutorialScreen on the game stage with the stored flag,
 * hides the offers dialog and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class StartClickListener extends ClickListener {

    private OffersDialog screen;

    private final GameContext game;

    private final Boolean flag;

    StartClickListener(final OffersDialog screen, final GameContext game, final Boolean value) {
        super();
        this.screen = screen;
        this.game = game;
        this.flag = value;
    }

    @Override
    public final void clicked(final InputEvent inputEvent, final float n, final float n2) {
        // Creates the shared sound manager if no instance exists yet, so the click sound always
        // has one to play through.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        new TutorialScreen(this.game, this.flag).show(this.game.stage, null);
        this.screen.hide();
        inputEvent.handle();
    }

}
