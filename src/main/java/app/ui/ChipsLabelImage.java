/*
 * Draws a bar image with the player's chip count from the shared profile written over it in
 * compact form. The number starts 47 units in from the left edge, is centred vertically on the
 * font's cap height, and wraps within 100 units; it is read again on every draw.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class ChipsLabelImage extends Image {

    private ShopScreen gameScreen;

    private final GameContext context;

    ChipsLabelImage(ShopScreen gameScreen, Drawable drawable, GameContext context) {
        super(drawable);

        this.gameScreen = gameScreen;
        this.context = context;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);

        context.font.draw(batch, NumberFormat2.formatCompact(context.userProfile.chips), getX() + 47,
                getY() + getHeight() / 2 + context.font.getCapHeight() / 2, 100, Align.left, true);
    }
}
