/*
 * Draws the image, then writes the user's chip count in compact form over it, read from the shared
 * context on every frame.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class ChipsCountImage extends Image {
	final private GameContext context;
	private StorePanel parentPanel;

	ChipsCountImage(StorePanel parentPanel,Drawable drawable,GameContext user2) {
		super(drawable);
		this.parentPanel=parentPanel;
		context=user2;
		
	}

	@Override
	public final void draw(Batch batch, float alpha) {
		super.draw(batch, alpha);

		float width = 100;
		String text = NumberFormat2.formatCompact(context.userProfile.chips);
		// Text starts 47 units right of the image edge, and adding half the cap height to the
		// vertical centre centres the capitals on it.
		context.font.draw(batch, text, getX() + 47,
				getY() + getHeight() / 2 + context.font.getCapHeight() / 2,
				width, com.badlogic.gdx.utils.Align.left, true);
	}

	

}
