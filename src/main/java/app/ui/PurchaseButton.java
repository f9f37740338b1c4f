/*
 * Close button for RewardDialog that draws its normal image and then paints a heading: a sprite at
 * fixed screen coordinates plus the localized "Purchase Complete" text in yellow bigFont, centered
 * across an 800-wide span at y 350.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Align;

final class PurchaseButton extends ImageButton {
	private final GameContext assets;
	private final Sprite sprite;
	private RewardDialog owner;

	PurchaseButton(RewardDialog dlg, ImageButtonStyle imageButtonStyle, Sprite sprite, GameContext assets) {
		super(imageButtonStyle);
		this.owner = dlg;
		this.sprite = sprite;
		this.assets = assets;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Absolute coordinates, not offsets from the button, so the sprite stays put wherever the
		// button is placed.
		batch.draw(sprite, 180, 295, 445, 80);
		assets.bigFont.setColor(Color.YELLOW);
		assets.bigFont.draw(batch, assets.gameServices.lookup("Purchase Complete"), 0, 350, 800, Align.center, true);
		// bigFont belongs to the shared GameContext, so it is set back to white to keep later text
		// untinted.
		assets.bigFont.setColor(Color.WHITE);
	}
}
