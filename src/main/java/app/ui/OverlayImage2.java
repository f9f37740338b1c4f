/*
 * Image used by a reward dialog. It draws its base drawable, then an 80x80 sprite and an 80x80
 * badge drawable stacked on top, both inset 10 units from the bottom-left corner.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class OverlayImage2 extends Image {

	OverlayImage2(RewardDialog dialog, Drawable paramDrawable, Sprite paramSprite, Drawable paramDrawable2) {
		super(paramDrawable);
		this.owner = dialog;
		this.overlay = paramSprite;
		this.badge = paramDrawable2;
	}

	private RewardDialog owner;
	private final Sprite overlay;

	private final Drawable badge;

	@Override
	public final void draw(Batch paramSpriteBatch, float paramFloat) {
		super.draw(paramSpriteBatch, paramFloat);
		// Sizes and offsets are fixed numbers. The actor's width, height and scale do not affect
		// them; only its x and y do.
		paramSpriteBatch.draw(this.overlay, 10.0F + getX(), 10.0F + getY(), 80.0F, 80.0F);
		// Drawn after the sprite, so the badge appears on top.
		this.badge.draw(paramSpriteBatch, 10.0F + getX(), 10.0F + getY(), 80.0F, 80.0F);
	}
}
