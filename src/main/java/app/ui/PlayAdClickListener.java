package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayAdClickListener extends ClickListener {

    private NoticeScreen dialog;

    private final Callback callback;

    PlayAdClickListener(NoticeScreen dialog, Callback callback) {

        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {

        // analytics instance
        if (Analytics.instance == null)
            Analytics.instance = new Analytics();

        Analytics.instance.playButtonClick();

        // The dialog closes and the event is marked handled, so it stops here.
        dialog.close();

        event.handle();
    }
}
