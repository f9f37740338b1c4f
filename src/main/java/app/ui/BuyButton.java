/*
 * Draws a purchase button: the parent draws the image and the price label, and then a localized
 * "Buy" caption is drawn over it in black, centered across the button's width.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.utils.Align;

final class BuyButton extends ImageTextButton {
    private final GameContext game;
	private ModalPanel screen;

    BuyButton(ModalPanel screen, String price, ImageTextButtonStyle style, GameContext game) {
        super(price, style);
        this.screen = screen;
        this.game = game;
    }
	
	@Override
    public final void draw(final Batch batch, final float parentAlpha) {
        super.draw(batch, parentAlpha);
        game.buyFont.setColor(Color.BLACK);
        game.buyFont.draw(batch, game.gameServices.lookup("Buy"),
                getX(), getY()+34f+ (game.buyFont.getCapHeight()/2), getWidth(), Align.center, false);
        // buyFont is held on the shared GameContext, so its color is set back to white once the
        // caption has been drawn.
        game.buyFont.setColor(Color.WHITE);
    }
}
