/*
 * Draws a skin image, then overlays the player's cash, re-read from the context's user profile on
 * every draw, as text beside it.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class CashImage2 extends Image{
		private OffersDialog owner;
		private final GameContext context;

		CashImage2(OffersDialog offersDialog, Drawable skinTexture, GameContext context) {
			super(skinTexture);
			this.owner=offersDialog;
			this.context=context;
	}

		
		public final void draw(Batch batch, float a) {
		super.draw(batch, a);
		// Text starts 42 units right of the image. Adding half the cap height to the image's
		// mid-height centres the glyphs vertically, and the -2 lowers them slightly.
		context.font.draw(batch,
						" " + context.userProfile.cash,
						this.getX() + 42f,
						this.getY() + this.getHeight() * .5f + context.font.getCapHeight() * .5f - 2,
						100, Align.left, true);
	}
}
