/*
 * Renders the shop's offers tab: the drawable first, then the localized "Offers" caption in the
 * small font, centred over it.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class OffersTabImage extends Image {

	OffersTabImage(ShopScreen shopScreen, Drawable paramDrawable, GameContext context) {
		super(paramDrawable);
		this.owner = shopScreen;
		this.game = context;
		// The caption text is fixed when the tab is built; draw only reuses it.
		this.label = this.game.gameServices.lookup("Offers");
	}

	private ShopScreen owner;
	private final GameContext game;
	private String label;
	@Override
	public final void draw(Batch paramSpriteBatch, float paramFloat) {
		super.draw(paramSpriteBatch, paramFloat);
		// The text is centred over getWidth() and placed 30 units plus half the x-height above the
		// actor's y.
		this.game.smallFont.draw(paramSpriteBatch, this.label, getX(), 30.0F + getY()+this.game.smallFont.getXHeight() / 2.0F, getWidth(), 1, false);
	}
}
