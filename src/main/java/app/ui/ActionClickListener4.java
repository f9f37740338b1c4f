/*
 * Click handler that plays the button sound, opens a new Dialog2 on the context's stage built from
 * the same context and translation callback, and then hides the dialog it was created for.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener4 extends ClickListener
{
	private Dialog2 dialog;

	private final GameContext assets;
	private final TranslationManager.TranslationCallback item;

	ActionClickListener4(Dialog2 dialog, GameContext assets, TranslationManager.TranslationCallback item)
	{
		this.dialog = dialog;
		this.assets = assets;
		this.item = item;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		// SoundManager is created on first use if nothing has set it yet.
		if ((SoundManager.instance == null))
		{
			SoundManager.instance = new SoundManager();
		}

		SoundManager.instance.playButtonClick();

		Dialog2 copy = new Dialog2(assets, item);
		copy.show(assets.stage);

		// The replacement is shown before this dialog is hidden, and the event is marked handled
		// so it goes no further.
		dialog.hide();
		event.handle();
	}
}
