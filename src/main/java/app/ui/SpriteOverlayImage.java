/*
 * Image that draws two sprites at fixed offsets from its own position and a third sprite whose
 * width comes from a TweenValueAccessor. A tween that changes layout.value therefore grows or
 * shrinks that sprite on the next frame.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class SpriteOverlayImage extends Image {
	private final Sprite leftSprite;
	private final Sprite rightSprite;
	private final Sprite progressSprite;
	private final TweenValueAccessor layout;
	private TimelinePopup owner;

	SpriteOverlayImage(TimelinePopup transition, Drawable drawable, Sprite left, Sprite right, Sprite progress, TweenValueAccessor layout) {
		super(drawable);
		this.owner = transition;
		this.leftSprite = left;
		this.rightSprite = right;
		this.progressSprite = progress;
		this.layout = layout;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The offsets are added to getX and getY, so both sprites move with the actor and keep
		// their native size.
		batch.draw(leftSprite, getX() + 38, getY() + 45);
		batch.draw(rightSprite, getX() + 125, getY() + 55);
		// Drawn at the right sprite's origin, stretched to layout.value at its natural height; a
		// width of 0 draws nothing.
		batch.draw(progressSprite, getX() + 125, getY() + 55, layout.value, progressSprite.getHeight());
	}
}
