/*
 * Image that draws the player's chips in compact form over its background, reading
 * userProfile.chips on every frame.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class ChipsBar extends Image {
    private PlayerPanel panel;

    private final GameContext game;

    ChipsBar(PlayerPanel panel, Drawable drawable, GameContext game) {
        super(drawable);
        this.panel = panel;
        this.game = game;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Left-aligned (8) in a wrapped 100 px box starting 47 px in and centred by half the cap
        // height, with no extra offset.
        this.game.font.draw(batch, NumberFormat2.formatCompact(this.game.userProfile.chips), getX() + 47.0f, (getY() + (getHeight() / 2.0f)) + (this.game.font.getCapHeight() / 2.0f), 100.0f, 8, true);
    }
}
