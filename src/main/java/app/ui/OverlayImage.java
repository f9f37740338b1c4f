/*
 * An Image that first draws its own drawable, then draws the overlay sprite and finally the frame
 * on top of it. Both are drawn at 80x80, offset 10 from the actor's position, and they ignore the
 * actor's size. The frame is drawn last so that it covers the sprite.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class OverlayImage extends Image {

	private RewardDialog host;
	private final Sprite overlay;
	private final Drawable frame;

	OverlayImage(RewardDialog host, Drawable d, Sprite overlay, Drawable frame) {
		super(d);
		this.host = host;
		this.overlay = overlay;
		this.frame = frame;		
	}	

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		batch.draw(overlay, getX() + 10, getY() + 10, 80, 80);
		frame.draw(batch, getX() + 10, getY() + 10, 80,80);		
	}	
}
