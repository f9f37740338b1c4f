/*
 * Draws an image with an integer written over it in the given font, centred across the image width
 * with the text placed 30 units below the image's top edge.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class NumberLabelImage extends Image
{
	private RewardPopup owner;

	private final BitmapFont font;
	private final int value;

	NumberLabelImage(RewardPopup popup, Drawable drawable, BitmapFont font, int value)
	{
		super(drawable);

		owner = popup;

		this.font = font;
		this.value = value;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		// The number is drawn only at horizontal scale 1; whenever scaleX differs, only the image
		// is drawn, since the text would not follow the scaling.
		if (getScaleX() == 1.0f)
		{
			font.draw(batch, String.valueOf(value),
				getX(), getY() + getHeight() - 30.0f,
				getWidth(), Align.center, true);
		}
	}
}
