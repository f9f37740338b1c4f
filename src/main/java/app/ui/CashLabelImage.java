/*
 * Image that draws the user's cash as text on top of its own drawable. The text starts 42 units
 * right of the left edge and is centred vertically using the font's cap height.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CashLabelImage extends Image {
    private LobbyScreen lobby;
    private final GameContext screen;

    public final void draw(Batch b, float p) {
        // The base image is drawn first so that the text lands on top of it.
        super.draw(b, p);
        // Align value 8 is left alignment, inside a 100-unit wide box with wrapping on. The
        // leading space is part of the drawn string.
        this.screen.font.draw(b, new StringBuilder(" ").append(this.lobby.game.userProfile.cash).toString(), this.getX() + 42.0f, this.getY() + this.getHeight() / 2.0f + this.screen.font.getCapHeight() / 2.0f - 2.0f, 100.0f, 8, true);
    }

    CashLabelImage(LobbyScreen lobby, Drawable drawable, GameContext screen) {
        super(drawable);
        this.lobby = lobby;
        this.screen = screen;
    }
}
