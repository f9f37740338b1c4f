/*
 * Image actor that draws its background drawable and then writes a looked-up congratulations
 * caption in yellow, centred across its width.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CongratsImage2 extends Image {
	private final GameContext game;
	private app.ui.AchievementsDialog parent;

	CongratsImage2(app.ui.AchievementsDialog t, Drawable back,
			GameContext game) {
		super(back);
		parent = t;
		this.game = game;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		game.font.setColor(Color.YELLOW);
		// Alignment 1 centres the text horizontally within the image width; the baseline sits 5 px
		// above mid-height plus half the cap height.
		game.font.draw(batch, game.gameServices.lookup("CONGRATULATATIONS"),
		    getX(), getY() + 5 + (getHeight() / 2)+ game.font.getCapHeight() / 2,
		    getWidth(), 1, false);
		// The font is shared, so its colour is set back to white for other drawing.
		game.font.setColor(Color.WHITE);
	}
}
