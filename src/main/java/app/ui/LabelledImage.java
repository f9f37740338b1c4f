/*
 * An image that, after drawing itself, asks its OffersDialog to draw the given caption 20 units
 * right of its left edge, on its bottom line.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class LabelledImage extends Image
{
	private final String text;
	private OffersDialog owner;

	LabelledImage(OffersDialog paramOffersDialog, Drawable paramDrawable, String paramString)
	{
		super(paramDrawable);
		this.owner = paramOffersDialog;
		this.text = paramString;
	}

	public final void draw(Batch paramBatch, float paramFloat)
	{
		super.draw(paramBatch, paramFloat);
		this.owner.drawOfferCaption(paramBatch, this.text, 20.0F + getX(), getY());
	}
}
