/*
 * Scrolls an achievements pane one step left on each click, after playing the shared button sound.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ScrollLeftClickListener extends ClickListener
{
	private final ScrollPane scrollPane;
	private AchievementsDialog2 owner;

	ScrollLeftClickListener(AchievementsDialog2 owner, ScrollPane scrollPane)
	{
		this.owner = owner;
		this.scrollPane = scrollPane;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		if(SoundManager.instance==null)
			SoundManager.instance = new SoundManager();
		SoundManager.instance.playButtonClick();
		// A step is 668 units; setScrollX clamps at 0, so a click at the left edge leaves the pane
		// where it is.
		scrollPane.setScrollX(scrollPane.getScrollX()-668);
		event.handle();
	}
}
