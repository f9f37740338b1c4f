/*
 * Image that first draws its drawable and then writes the player's cash on top of it, read from
 * the profile on every draw so the figure follows changes.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CashImage3 extends Image
{
	private StorePage owner;
	private final GameContext assets;

	CashImage3(StorePage owner, Drawable d, GameContext assets)
	{
		super(d);
		this.owner = owner;
		this.assets = assets;
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha)
	{
		super.draw(batch, alpha);
		// Text starts 42 px right of the image's left edge and is centred vertically using half
		// the font's cap height, less 2 px, in a 100 px wide left-aligned wrapping area.
		assets.font.draw(batch, " " + assets.userProfile.cash, getX() + 42.0F, getY() + (getHeight() / 2.0F) + assets.font.getCapHeight() / 2.0F - 2.0F, 100.0F, 8, true);
	}
}
