/*
 * Draws an image with a localized "Free Chips" caption centred across its width, 30 units plus
 * half the small font's x-height above its bottom. The caption string is resolved once in the
 * constructor and the same text is drawn on every frame afterwards.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class FreeChipsCaption extends Image {

    private ShopScreen gameScreen;

    private String caption;
    private final GameContext context;

    FreeChipsCaption(ShopScreen gameScreen, Drawable drawable, GameContext context) {
        super(drawable);

        this.gameScreen = gameScreen;
        this.context = context;
        caption = context.gameServices.lookup("Free Chips");
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);

        context.smallFont.draw(batch, caption, getX(), getY() + 30 + context.smallFont.getXHeight() / 2, getWidth(), Align.center, false);
    }
}
