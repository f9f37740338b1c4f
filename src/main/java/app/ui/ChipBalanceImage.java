/*
 * Draws the image, then draws the user profile's current chip balance over it in compact form on
 * every frame, so a change to the balance shows on the next frame without touching the widget.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class ChipBalanceImage extends Image 
{
	private final GameContext context;
	private StorePage owner;

	ChipBalanceImage(StorePage owner, Drawable drawable, GameContext context)
	{
		super(drawable);
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) 
	{
		super.draw(batch, parentAlpha);
		//get Chip balance
		long amount = context.userProfile.chips;
		// The text starts 47 units right of the image's left edge and is lowered by half the cap
		// height from the middle so it sits vertically centred; it wraps within 100 units.
		context.font.draw(batch, NumberFormat2.formatCompact(amount), getX()+47, getY()+getHeight()/2+context.font.getCapHeight()/2, 100, Align.left, true);
	}
}
