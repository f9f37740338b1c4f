package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The notice's "Get Free" button: a supplied callback takes over, otherwise the free chips page
 * opens. The notice closes either way.
 */
final class GetFreeClickListener extends ClickListener {
    private final GameContext game;
    private final NoticeScreen.Callback callback;

    private NoticeScreen dialog;

    GetFreeClickListener(NoticeScreen dialog, NoticeScreen.Callback callback, GameContext game) {
        this.dialog = dialog;
        this.callback = callback;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        if (this.callback != null) {
            this.callback.onDismiss();
        } else {
            new StorePage(this.game).show(this.game.stage);
        }
        this.dialog.hide();
        event.handle();
    }
}
