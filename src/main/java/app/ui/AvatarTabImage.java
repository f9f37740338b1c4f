/*
 * Draws the tab's drawable, then lays a localized "Avatars" caption over it in the context's small
 * font, centred across the image width near its bottom edge.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class AvatarTabImage extends Image {
	

	AvatarTabImage(ShopScreen shopScreen, Drawable paramDrawable, GameContext context) {
		super(paramDrawable);
		this.owner = shopScreen;
		this.game = context;
		// The caption is looked up once here and kept, so draw never calls lookup again.
		this.label = this.game.gameServices.lookup("Avatars");
	}

	private ShopScreen owner;
	private final GameContext game;
	private String label;
	@Override
	public final void draw(Batch paramSpriteBatch, float paramFloat) {
		super.draw(paramSpriteBatch, paramFloat);
		// Alignment 1 centres the text within getWidth(); the text sits 30 units plus half the
		// font's x-height above the actor's bottom.
		this.game.smallFont.draw(paramSpriteBatch, this.label, getX(), 30.0F + getY()+this.game.smallFont.getXHeight() / 2.0F, getWidth(), 1, false);
	}
}
