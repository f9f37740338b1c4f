/*
 * Lobby modal panel whose click plays the button sound, clears the lobby's popup reference and
 * hides the panel.
 */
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
        if (SoundManager.instance == null)
            SoundManager.instance = new SoundManager();
        // SoundManager is created on first use.
        SoundManager.instance.playButtonClick();
        // Clears the lobby's reference so that it no longer points at this panel once the panel is
        // hidden.
        owner.popup = null;
        hide();
    }
}
