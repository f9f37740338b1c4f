/*
 * Image that draws the user's chip count, formatted compactly, as text over itself after painting
 * its drawable.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class ChipsLabelImage2 extends Image {
    private final GameContext game;
    private MenuScreen screen;

    ChipsLabelImage2(MenuScreen menuScreen, Drawable drawable, GameContext gameContext) {
        super(drawable);
        this.screen = menuScreen;
        this.game = gameContext;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The text starts 47 px from the image's left edge in a 100 px wide, left-aligned (align
        // 8) area. Since font y is the top of the caps, adding half the cap height centres them.
        // Example: y=20, height 40, capHeight 10 gives 45, so the caps span 35–45 around the
        // midline 40.
        game.font.draw(batch, NumberFormat2.formatCompact(game.userProfile.chips),
                getX() + 47.0F,
                getY() + getHeight() / 2.0F + game.font.getCapHeight() / 2.0F,
                100.0F,
                8,
                true);
    }
}
