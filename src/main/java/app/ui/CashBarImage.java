/*
 * Draws the cash bar image and writes the user's cash over it. The value is read from the profile
 * on every draw, so the text follows changes without any extra update.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class CashBarImage extends Image {
    private final GameContext game;
	private TutorialScreen screen;

    CashBarImage(TutorialScreen screen, Drawable drawable, GameContext game) {
        super(drawable);
        this.screen = screen;
        this.game = game;
    }
	
	@Override
    public final void draw(final Batch batch, final float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The text starts 42 units right of the bar's left edge, is centered vertically, sits 2
        // units lower, and wraps within 100 units.
        game.font.draw(batch, " "+game.userProfile.cash, getX()+42f,
                getY()+(getHeight()/2) + (game.font.getCapHeight()/2) - 2f, 100f, Align.left, true);
    }
}
