/*
 * Modal panel with a background image centred at (400, 240) and an Enter image placed flush
 * against x = 800 at y = 0. The Enter image gets an EnterListener built from this panel and the
 * game.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public final class WelcomePanel extends ModalPanel
{
	public WelcomePanel(final GameContext game)
	{
		super(game.valueFont, Color.WHITE);
        final Image home = new Image(game.getDrawable("bg/29-Cards"));
        home.setPosition(400, 240, Align.center);
		this.addActor(home);
        final Image enter = new Image(game.getDrawable("Enter"));
        enter.setPosition(800 - enter.getWidth(), 0);
		this.addActor(enter);

		enter.addListener(new EnterListener(this,game));
	}
}
