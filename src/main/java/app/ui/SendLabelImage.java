/*
 * Image that overlays the localized "Send" label in the GameApp font. The text spans the image's
 * width, centered horizontally, and is centered vertically on the cap height: with y 100, height
 * 60 and cap height 20, its top is at 140, so the capitals cover 120 to 140 around the middle at
 * 130.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class SendLabelImage extends Image {
	private GameApp owner;

	SendLabelImage(GameApp game, Drawable drawable) {
		super(drawable);
		this.owner = game;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		GameApp.getGame(owner).font.draw(batch, GameApp.getGame(owner).gameServices.lookup("Send"), getX(), getY() + getHeight() / 2
				+ GameApp.getGame(owner).font.getCapHeight() / 2, getWidth(), Align.center, false);
	}
}
