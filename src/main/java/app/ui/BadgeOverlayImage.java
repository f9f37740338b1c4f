/*
 * Draws the image, then the texture, then the sprite on top of both, each in a 100 by 100 box
 * centred on the actor, so the sprite covers the texture.
 */
package app.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class BadgeOverlayImage extends Image
{
	private MenuScreen owner;

	private final Texture texture;
	private final Sprite sprite;

	BadgeOverlayImage(MenuScreen menu, Drawable texture, Texture texture2, Sprite sprite)
	{
		super(texture);

		owner = menu;

		this.texture = texture2;
		this.sprite = sprite;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		// For a 200x200 actor at (0, 0), both boxes start at (100 - 50, 100 - 50) = (50, 50).
		batch.draw(texture,
			getX() + (getWidth() / 2.0f - 50.0f), getY() + (getHeight() / 2.0f - 50.0f),
			100.0f, 100.0f);
		batch.draw(sprite,
			getX() + (getWidth() / 2.0f - 50.0f), getY() + (getHeight() / 2.0f - 50.0f),
			100.0f, 100.0f);
	}
}
