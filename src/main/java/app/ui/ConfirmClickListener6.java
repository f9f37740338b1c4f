/*
 * Click listener for a dialog's confirm button. It plays the click sound, calls the optional
 * callback's onError, hides the dialog and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmClickListener6 extends ClickListener
{
	private Dialog2 dialog;
	private final TranslationManager.TranslationCallback onConfirm;

	ConfirmClickListener6(Dialog2 paramDialog, TranslationManager.TranslationCallback paramTranslationCallback)
	{
		this.dialog = paramDialog;
		this.onConfirm = paramTranslationCallback;
	}

	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2)
	{
		// SoundManager.instance is created on first use, so this check has to come before
		// playButtonClick.
		if (SoundManager.instance == null)
			SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		// The callback may be null, in which case the dialog just closes. When it is set, it runs
		// before hide.
		if (this.onConfirm != null)
			this.onConfirm.onError();
		this.dialog.hide();
		// Marking the event handled tells libGDX this click has been dealt with, so handlers
		// further along know it was consumed.
		paramInputEvent.handle();
	}
}
