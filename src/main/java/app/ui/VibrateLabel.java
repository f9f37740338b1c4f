/*
 * Draws a label, then the owning popup's on or off sprite 100 units to its right, chosen by the
 * stored vibrate setting read on every draw.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class VibrateLabel extends Label{
		private OptionsPopup owner;
		

		VibrateLabel(OptionsPopup optionsPopup, String string,
				Label.LabelStyle labelStyle) {
			super(string, labelStyle);
			this.owner=optionsPopup;
	}


		
		public final void draw(Batch batch, float a) {
		super.draw(batch, a);
		
		if(SoundManager.instance==null){
			SoundManager.instance=new SoundManager();
		}
		// An unset flag counts as on.
		boolean isVibrateOn = SoundManager.instance.settings.getBoolean("isVibrateOn", true);
		if(isVibrateOn){
		owner.onSprite.setPosition(this.getX()+100,this.getY());
		owner.onSprite.draw(batch);
		}else {
		owner.offSprite.setPosition(this.getX()+100,this.getY());
		owner.offSprite.draw(batch);
		}
	}

}
