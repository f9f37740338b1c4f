/*
 * Handles a dismiss click on a TweenController by playing the shared click sound, running the
 * optional ClickAction, stopping the owner's timeline and hiding the owner, then consuming the
 * input event.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissClickListener5 extends ClickListener {

    private final ClickAction callback;
    private TweenController owner;

    DismissClickListener5(TweenController owner, ClickAction callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Creates the shared SoundManager on first use so the click sound always has an instance.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }

        SoundManager.instance.playButtonClick();

        if (callback != null) {
            this.callback.perform();
        }

        // Killing the timeline before hide keeps a running tween from acting on the owner after it
        // is dismissed; owner.timeline must be non-null.
        owner.timeline.kill();
        owner.hide();
        event.handle();
    }
}
