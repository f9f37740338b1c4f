/*
 * Draws the chips bar image and writes the user's chip count over it in compact form. The count is
 * read from the profile again on every draw.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class ChipsBarImage extends Image {
    private final GameContext game;
	private TutorialScreen screen;

    ChipsBarImage(TutorialScreen screen, Drawable drawable, GameContext game) {
        super(drawable);
        this.screen = screen;
        this.game = game;
    }
    
    @Override
    public final void draw(final Batch batch, final float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The text starts 47 units right of the bar's left edge, is centered vertically by half
        // the font's cap height, and wraps within 100 units.
        game.font.draw(batch, NumberFormat2.formatCompact(game.userProfile.chips),
                getX()+47f, getY()+(getHeight()/2) + (game.font.getCapHeight()/2),
                100f, Align.left, true);
    }
}
