/*
 * Image that draws the player's cash as text over its own background; userProfile.cash is read on
 * every draw, so the figure follows changes without any explicit update.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CashBar extends Image {
    private PlayerPanel panel;

    private final GameContext game;

    CashBar(PlayerPanel panel, Drawable drawable, GameContext game) {
        super(drawable);
        this.panel = panel;
        this.game = game;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Starts 42 px in, centred vertically by adding half the cap height, lowered 2 px; align 8
        // left-aligns in a wrapped 100 px box.
        this.game.font.draw(batch, " " + this.game.userProfile.cash, getX() + 42.0f, (getY() + (getHeight() / 2.0f)) + (this.game.font.getCapHeight() / 2.0f) + (-2.0f), 100.0f, 8, true);
    }
}
