/*
 * On a click, plays the shared button sound, hides the owning unlock dialog and marks the event
 * handled.
 */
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
		// Creates the shared SoundManager on first use, before playButtonClick.
		if(SoundManager.instance==null)
			SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		owner.hide();
		event.handle();
	}
}
