package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener4 extends ClickListener
{
	private Dialog2 dialog;

	private final FontHolder assets;
	private final ActionCallback item;

	ActionClickListener4(Dialog2 dialog, FontHolder assets, ActionCallback item)
	{
		this.dialog = dialog;
		this.assets = assets;
		this.item = item;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		// Analytics is created on first use if nothing has set it yet.
		if ((Analytics.instance == null))
		{
			Analytics.instance = new Analytics();
		}

		Analytics.instance.playButtonClick();

		// The new dialog is shown before the current one closes, then the click is marked handled.
		Dialog2 copy = new Dialog2(assets, item);
		copy.show(assets.item);

		dialog.close();
		event.handle();
	}
}
