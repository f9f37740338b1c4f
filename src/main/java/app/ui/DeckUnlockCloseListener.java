package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeckUnlockCloseListener extends ClickListener 
{
	private DeckUnlockDialog owner;

	DeckUnlockCloseListener(DeckUnlockDialog ownerArg)
	{
		this.owner = ownerArg;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		// Creates the shared Analytics on first use, before playButtonClick.
		if(Analytics.instance==null)
			Analytics.instance = new Analytics();
		Analytics.instance.playButtonClick();
		owner.hide();
		event.handle();
	}
}
