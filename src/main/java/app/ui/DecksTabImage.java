/*
 * Shop tab image that paints its drawable and then a localized "Decks" caption in the small font,
 * centred horizontally over the image.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class DecksTabImage extends Image {

	DecksTabImage(ShopScreen shopScreen, Drawable paramDrawable, GameContext context) {
		super(paramDrawable);
		this.owner = shopScreen;
		this.game = context;
		// Resolved only at construction; each later draw reuses the stored string.
		this.label = this.game.gameServices.lookup("Decks");
	}

	private ShopScreen owner;
	private final GameContext game;
	private String label;
	@Override
	public final void draw(Batch paramSpriteBatch, float paramFloat) {
		super.draw(paramSpriteBatch, paramFloat);
		// Horizontal alignment 1 is centre; wrapping is off, so a long caption stays on one line.
		this.game.smallFont.draw(paramSpriteBatch, this.label, getX(), 30.0F + getY()+this.game.smallFont.getXHeight() / 2.0F, getWidth(), 1, false);
	}
}
