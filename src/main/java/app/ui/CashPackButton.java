package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.utils.Align;

/**
 * A cash pack of the cash store: the price as its text, with a translated "Buy" over it (the twin
 * of the chip store's BuyButton).
 */
final class CashPackButton extends ImageTextButton {
    private final GameContext game;
	private StorePanel panel;

    CashPackButton(StorePanel panel, String price, ImageTextButtonStyle style, GameContext game) {
        super(price, style);
        this.panel = panel;
        this.game = game;
    }

	@Override
    public final void draw(final Batch batch, final float parentAlpha) {
        super.draw(batch, parentAlpha);
        game.buyFont.setColor(Color.BLACK);
        game.buyFont.draw(batch, game.gameServices.lookup("Buy"),
                getX(), getY()+34f+ (game.buyFont.getCapHeight()/2), getWidth(), Align.center, false);
        game.buyFont.setColor(Color.WHITE);
    }
}
