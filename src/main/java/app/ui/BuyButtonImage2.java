/*
 * Image actor that draws its drawable and then writes the localized "Buy" label over it, centered
 * across the image's width.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

//class wrapping image, in order to draw buy on it
final class BuyButtonImage2 extends Image {
    private MenuScreen owner;

    BuyButtonImage2 (MenuScreen menu,Drawable drawable) {
        super(drawable);
        this.owner = menu;
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        // The baseline is the vertical midpoint plus half the x-height, which centers lowercase
        // glyphs: a 60-high image at y=100 with x-height 10 draws at 135. Wrap is false, so the
        // label stays on one line.
        owner.game.buttonFont.draw(batch,owner.game.gameServices.lookup("Buy"),getX(),getY() +
                getHeight() / 2 + owner.game.buttonFont.getXHeight() / 2,getWidth(), Align.center,false);
    }
}
