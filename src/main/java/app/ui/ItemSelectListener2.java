/*
 * Handles a tap on an offer: marks the event handled, plays the click sound through the lazily
 * created shared SoundManager without checking the sound setting, then asks the dialog's context
 * to buy the stored choice.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ItemSelectListener2 extends ClickListener {

    private OffersDialog screen;
    private final String choice;

    ItemSelectListener2(OffersDialog screen, String choice) {
        this.screen = screen;
        this.choice = choice;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        event.handle();
        if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
        SoundManager.instance.playButtonClick();
        screen.context.buy(choice);
    }
}
