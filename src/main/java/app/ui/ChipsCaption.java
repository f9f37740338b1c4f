/*
 * Draws a bar image with a localized "Chips" caption centred across its width, raised 30 units
 * plus half the small font's x-height above the image's bottom. The caption is fetched once at
 * construction and reused on every frame, so later language changes are not picked up.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class ChipsCaption extends Image {

    private String caption;

    private ShopScreen gameScreen;

    private final GameContext context;

    ChipsCaption(ShopScreen gameScreen, Drawable drawable, GameContext context) {
        super(drawable);

        this.gameScreen = gameScreen;
        this.context = context;

        caption = context.gameServices.lookup("Chips");
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);

        context.smallFont.draw(batch, caption, getX(), getY() + 30 + context.smallFont.getXHeight() / 2, getWidth(), Align.center, false);
    }
}
