package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class ClickCallback extends ModalPanel {
    private LobbyScreen owner;

    ClickCallback(LobbyScreen lobby,BitmapFont font, Color color) {
        super(font,color);
        this.owner = lobby;
    }

    @Override
    protected final void onClick() {
        //play click sound
        if (Analytics.instance == null)
            Analytics.instance = new Analytics();
        Analytics.instance.playButtonClick();
        // The lobby's popup reference is cleared before closing, so the lobby no longer holds this
        // panel.
        owner.game.popup = null;
        close();
    }
}
