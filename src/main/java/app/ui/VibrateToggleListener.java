/*
 * Handles clicks on the options popup. Only a tap inside the vibrate switch area does anything: it
 * plays the click sound, marks the event handled and flips the stored "isVibrateOn" flag in
 * SoundManager's settings.
 */
package app.ui;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class VibrateToggleListener extends ClickListener
{
	private OptionsPopup button;

	VibrateToggleListener(OptionsPopup paramOptionsPopup)
	{
		this.button = paramOptionsPopup;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2)
	{
		// only taps on the vibrate switch area toggle the setting
		if (new Rectangle(100.0F, this.button.getY(), 70.0F, this.button.getHeight()).contains(paramFloat1, paramFloat2))
		{
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
			paramInputEvent.handle();
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			SoundManager localAnalytics = SoundManager.instance;
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			// The current value is read with a default of true. So with nothing stored, the first
			// tap gives !true = false and turns vibration off, and a second tap stores true.
			boolean bool = !SoundManager.instance.settings.getBoolean("isVibrateOn", true);
			localAnalytics.settings.putBoolean("isVibrateOn", bool);
		}
	}
}
