/*
 * While its dialog is counting, the label moves the dialog's countdown down once per expired
 * Timeout and draws the remaining number beside its text. The countdown only advances while the
 * label is being drawn, and at zero the label's text becomes the final message.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

final class CountdownLabel extends Label
{
	private ConnectingDialog dialog;
	private final GameContext context;
	private final String finalText;

	CountdownLabel(ConnectingDialog dialog, String message, Label.LabelStyle labelStyle, GameContext context, String finalText)
	{
		super(message, labelStyle);
		this.dialog = dialog;
		this.context = context;
		this.finalText = finalText;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) 
	{
		super.draw(batch, parentAlpha);
		if(dialog.counting)
		{
			// one tick per elapsed interval; the timer restarts when it fires
			Timeout timer = dialog.timer;
			boolean timeout;
			// Resetting startNanos to the current time, rather than adding the duration, means a
			// late frame delays the following ticks instead of catching up.
			if(timer.startNanos + timer.durationNanos <= System.nanoTime())
			{
				timer.startNanos = System.nanoTime();
				timeout = true;
			}
			else
				timeout = false;
			
			// The guard keeps countdown from going below zero; starting from 10, ten expiries
			// bring it to 0.
			if(timeout && dialog.countdown > 0)
				dialog.countdown--;
			
			// Above zero, the number is drawn just right of the label in a 75-wide centred box; at
			// zero, setText runs on every draw for as long as counting stays true.
			if(dialog.countdown > 0)
				context.countdownFont.draw(batch, dialog.countdown+"", getX()+getWidth(), getY()+getHeight()/2+context.countdownFont.getXHeight()/2, 75, Align.center, true);
			else
				dialog.countdownLabel.setText(finalText);
		}
	}
}
