/*
 * Image that draws its drawable and then writes the player's current cash from the shared context
 * just to the right of the icon.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CashImage extends Image {
    private final GameContext state;
    private ShopScreen owner;
    CashImage(final ShopScreen screen, Drawable imageDrawable_, GameContext context_) {
        super(imageDrawable_);
        owner = screen;
        state = context_;
    }
    @Override
    public final void draw(Batch batch, float v) {
        super.draw(batch, v);
        // The text starts 42 units right of the image's left edge and is centred vertically with
        // the font's cap height; for y 10, height 40 and cap height 12 the text y is 10 + 20 + 6 -
        // 2 = 34. It wraps within 100 units, and alignment 8 is libGDX Align.left.
        state.font.draw(batch, " " + state.userProfile.cash, getX() + 42.0f,
                getY() + getHeight() / 2.0F + state.font.getCapHeight() / 2.0F - 2.0F, 100.0F, 8, true);
    }
}
