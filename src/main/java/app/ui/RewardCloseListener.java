/*
 * Closes a RewardDialog on click, first creating SoundManager if needed and playing the click
 * sound.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RewardCloseListener extends ClickListener {
    private RewardDialog callback;

    RewardCloseListener(RewardDialog callback) {
        this.callback = callback;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // The event is marked handled after hiding, so no other listener acts on it.
        this.callback.hide();
        event.handle();
    }
}
