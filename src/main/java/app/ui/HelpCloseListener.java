/*
 * Closes the HelpDialog it was built with, playing the button click first and marking the event
 * handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HelpCloseListener extends ClickListener {

	private HelpDialog help;

	HelpCloseListener(final HelpDialog panel) {
		super();
		help = panel;
	}

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    if (SoundManager.instance == null) {
      SoundManager.instance = new SoundManager();
    }
    SoundManager.instance.playButtonClick();
    // Hides the panel this listener was created for; the same instance is not reused for other
    // dialogs.
    help.hide();
    event.handle();
  }

}
