/*
 * Close handler for the not-downloaded dialog. It plays the button click only when the stored
 * sound setting is on (on by default when unset), creating the shared SoundManager if needed, then
 * hides the dialog and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowTutorialClickListener extends ClickListener {

    private NotDownloadedDialog dialog;
    private final GameContext context;

    ShowTutorialClickListener(NotDownloadedDialog notDownloadedDialog, GameContext context) {

        dialog = notDownloadedDialog;
        this.context = context;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {

        // clicked sound
        if (context.assetHolder.assets.getBoolean(Labels.soundKey, true)) {
            if (SoundManager.instance == null)
                SoundManager.instance = new SoundManager();

            SoundManager.instance.playButtonClick();
        }

        dialog.hide();

        event.handle();
    }
}
