/*
 * Draws a skin image, then the player's chip count in compact number form beside it, re-read from
 * the context's user profile on every draw.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class ChipsImage extends Image{
		private OffersDialog owner;
		private final GameContext context;

		
		ChipsImage(OffersDialog offersDialog, Drawable skinTexture, GameContext context) {
			super(skinTexture);
			this.owner=offersDialog;
			this.context=context;
	}

		
		public final void draw(Batch batch, float a) {
		super.draw(batch, a);
		// Text starts 47 units right of the image and wraps within 100 units. Half the cap height
		// above mid-height centres the glyphs vertically.
		context.font.draw(batch, 
				NumberFormat2.formatCompact(context.userProfile.chips),
				this.getX()+47,
				this.getY()+this.getHeight()*.5f+context.font.getCapHeight()*.5f, 100, Align.left, true);
	}
}
