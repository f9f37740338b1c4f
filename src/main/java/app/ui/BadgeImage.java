/*
 * Draws an image actor, then a texture and then a sprite over it, both in a 100 by 100 box centred
 * on the actor.
 */
package app.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class BadgeImage extends Image
{
	private MenuScreen owner;

	private final Texture texture;
	private final Sprite sprite;

	BadgeImage(MenuScreen menu, Drawable texture, Texture texture2, Sprite sprite)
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
		// Centring example: for a 300x200 actor at (10, 20), the box starts at (10 + 150 - 50, 20
		// + 100 - 50) = (110, 70).
		batch.draw(texture,
			getX() + (getWidth() / 2.0f - 50.0f), getY() + (getHeight() / 2.0f - 50.0f),
			100.0f, 100.0f);
		batch.draw(sprite,
			getX() + (getWidth() / 2.0f - 50.0f), getY() + (getHeight() / 2.0f - 50.0f),
			100.0f, 100.0f);
	}
}
