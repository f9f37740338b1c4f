/*
 * Image that draws its drawable and then the localized "Buy" text on top of it, centered across
 * the image's width.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class BuyLabelImage extends Image {
    private AvatarPopup owner;
    private final GameContext game;

    BuyLabelImage(AvatarPopup panel, Drawable drawable, GameContext game1) {
        super(drawable);
        this.owner = panel;
        this.game = game1;
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        // The baseline is the image's middle plus half the font's x-height, so for y=100,
        // height=60 and xHeight=10 it is 135; alignment 1 centers the text within getWidth().
        this.game.buttonFont.draw(batch, this.game.gameServices.lookup("Buy"), getX(), getY() + (getHeight() / 2.000000f) + (this.game.buttonFont.getXHeight() / 2.000000f), getWidth(), 1, false);
    }
}
