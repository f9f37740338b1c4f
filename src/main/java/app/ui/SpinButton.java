/*
 * The wheel's spin button re-checks the state on every frame and draws a caption over itself: Spin
 * while stored spins remain, otherwise Watch Video when a video can be watched.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class SpinButton extends Image 
{
	private DialogScreen wheel;

	SpinButton(DialogScreen wheel, Drawable drawable)
	{
		super(drawable);
		this.wheel = wheel;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) 
	{
		super.draw(batch, parentAlpha);
		
		String text = null;
		if(wheel.context.assetHolder.assets.getInteger(Labels.spinKey, 0) > 0)
			text = wheel.context.gameServices.lookup("Spin");
		else if(wheel.context.canWatchVideo())
			text = wheel.context.gameServices.lookup("Watch Video");
		
		// No caption is drawn when neither case applies or while the cash face is set; the text is
		// centred across the button's width and lowered by half the x-height.
		if(text != null && getDrawable() != wheel.cashDrawable)
			wheel.context.textFont.draw(batch, text, getX(), getY()+getHeight()/2+wheel.context.textFont.getXHeight()/2, getWidth(), Align.center, false);
	}
}
