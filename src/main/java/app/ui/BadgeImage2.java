/*
 * Draws the badge's own drawable, then three sprites at fixed offsets from the badge's position: a
 * coin at (155, 55), and an icon and a bar that share the point (170, 65). The bar's drawn width
 * is read from the tween value on every frame, so the bar grows or shrinks as that value changes.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class BadgeImage2 extends Image
{
	private final Sprite coinSprite;
	private final Sprite iconSprite;
	private final Sprite barSprite;
	private final TweenValueAccessor scale;
	private TrumpPickerScreen owner;

	BadgeImage2(TrumpPickerScreen paramExitClickListener, Drawable paramDrawable, Sprite paramSprite1, Sprite paramSprite2, Sprite paramSprite3, TweenValueAccessor paramSpriteLayout)
	{
		super(paramDrawable);
		this.owner = paramExitClickListener;
		this.coinSprite = paramSprite1;
		this.iconSprite = paramSprite2;
		this.barSprite = paramSprite3;
		this.scale = paramSpriteLayout;
	}

	public final void draw(Batch paramBatch, float paramFloat)
	{
		super.draw(paramBatch, paramFloat);
		paramBatch.draw(this.coinSprite, 155.0F + getX(), 55.0F + getY());
		paramBatch.draw(this.iconSprite, 170.0F + getX(), 65.0F + getY());
		// Later draws cover earlier ones, so the bar is painted over the icon. Only the width is
		// taken from scale.value; the height stays the sprite's own. At a value of 0 the bar is
		// drawn with no width.
		paramBatch.draw(this.barSprite, 170.0F + getX(), 65.0F + getY(), this.scale.value, this.barSprite.getHeight());
	}
}
