/*
 * Draws an image with a localized "Cash" caption centred across the image's width, 30 units above
 * its bottom plus half the small font's x-height. The text is looked up once in the constructor,
 * so a language change made after creation does not show here.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class CashCaption extends Image {

    private String caption;

    private ShopScreen gameScreen;

    private final GameContext context;

    CashCaption(ShopScreen gameScreen, Drawable drawable, GameContext context) {
        super(drawable);

        this.gameScreen = gameScreen;
        this.context = context;

        caption = context.gameServices.lookup("Cash");
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        context.smallFont.draw(batch, caption, getX(), getY() + 30 + context.smallFont.getXHeight() / 2, getWidth(), Align.center, false);
    }
}
