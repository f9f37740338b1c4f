/*
 * On a click, plays the shared button sound, opens a new shop screen, hides the store page and
 * marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OpenShopClickListener extends ClickListener 
{
	private final GameContext context;
	private StorePage owner;

	OpenShopClickListener(StorePage owner, GameContext context)
	{
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		if(SoundManager.instance==null)
			SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		// The stage is read from owner before hide runs, so the shop is shown on the stage the
		// page is still on.
		new ShopScreen(context).show(owner.getStage(), null);
		owner.hide();
		event.handle();
	}
}
