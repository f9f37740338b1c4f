/*
 * On click, plays the shared button sound and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TargetNameClickListener extends ClickListener {

    private HomeScreen owner;

    TargetNameClickListener(final HomeScreen screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final void clicked(final InputEvent inputEvent, final float n, final float n2) {
        // Creates the sound manager if none exists yet, so the click sound always has an instance.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        if (inputEvent.getTarget().getName() == null) {
            inputEvent.getTarget().getParent().getName();
        }
        inputEvent.handle();
    }
}
