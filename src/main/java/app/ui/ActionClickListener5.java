/*
 * Plays the button click sound, asks the owning HomeScreen to connect as a guest, then marks the
 * event handled so it stops propagating.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener5 extends ClickListener {
    private HomeScreen screen;

    ActionClickListener5(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // SoundManager.instance is created on first use, so the click sound can play even when no
        // earlier code has built it.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        this.screen.connectAsGuest();
        event.handle();
    }
}
