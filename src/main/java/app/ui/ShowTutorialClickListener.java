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
        if (context.preferences.prefs.getBoolean(Labels.soundKey, true)) {
            if (Analytics.instance == null)
                Analytics.instance = new Analytics();

            Analytics.instance.playButtonClick();
        }

        // The dialog closes and the event is marked handled, so no other listener acts on it.
        dialog.close();

        event.handle();
    }
}
