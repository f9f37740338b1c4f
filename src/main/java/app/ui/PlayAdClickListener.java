/*
 * Plays the button click, creating the shared SoundManager on first use if none exists yet, then
 * hides the notice screen and marks the event handled so that parent actors do not also react to
 * the click.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayAdClickListener extends ClickListener {

    private NoticeScreen dialog;

    private final NoticeScreen.Callback callback;

    PlayAdClickListener(NoticeScreen dialog, NoticeScreen.Callback callback) {

        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {

        // analytics instance
        if (SoundManager.instance == null)
            SoundManager.instance = new SoundManager();

        SoundManager.instance.playButtonClick();

        dialog.hide();

        event.handle();
    }
}
