package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;

/**
 * The bid dialog's pass button. Outside practice it shows the pass image and, next to the chips
 * icon, the stake the bottom seat pays for the hand at its current bid.
 */
final class PassButton extends ImageTextButton {

	private BidDialog dialog;
	private final GameContext game;
	private final Sprite passSprite;
	private final Sprite chipsSprite;
	private final long stake;

	PassButton(BidDialog dialog, String text, ImageTextButtonStyle style, GameContext game, Sprite passSprite,
			Sprite chipsSprite, long stake) {
		super(text, style);
		this.dialog = dialog;
		this.game = game;
		this.passSprite = passSprite;
		this.chipsSprite = chipsSprite;
		this.stake = stake;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (game.gameMode != GameContext.GameMode.PRACTICE) {
			batch.draw(passSprite, getX() + 10, getY() + (getHeight() - passSprite.getHeight()) / 2);
			float x = getX() + getWidth() / 2;
			batch.draw(chipsSprite, x, getY() + (getHeight() - chipsSprite.getHeight()) / 2);
			game.smallFont.draw(batch, NumberFormat2.formatCompact(stake), x + chipsSprite.getWidth() + 5,
					getY() + (getHeight() + game.smallFont.getCapHeight()) / 2);
		}
	}
}
