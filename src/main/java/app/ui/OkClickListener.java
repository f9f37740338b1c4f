package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OkClickListener extends ClickListener {
    private LobbyScreen dialog;
    private final ClickCallback callback;

    OkClickListener(LobbyScreen lobbyScreen, ClickCallback close) {
        this.dialog = lobbyScreen;
        this.callback = close;
    }


    /**
     * Handles the event so it stops here and creates the shared SoundManager on first use. It then
     * runs callback, which must be non-null, and shows the games table.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        event.handle();
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        this.callback.onClick();
        dialog.switchToCasino(dialog.gamesTable);
    }
}
