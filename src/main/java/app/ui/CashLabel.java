/*
 * An Image that draws its drawable and then writes the player's current cash from GameContext on
 * top of it, so the number is read fresh on every draw.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CashLabel extends Image {
    private StorePanel parentScreen;

    private final GameContext gameContext;

    CashLabel(StorePanel storePanel, Drawable drawable, GameContext gameContext) {
        super(drawable);
        this.parentScreen = storePanel;
        this.gameContext = gameContext;
    }

    @Override
    public final void draw(Batch batch, float f) {
        super.draw(batch, f);
        // Text starts 42 px right of the image's x. Its y is the vertical midpoint plus half the
        // font's cap height, minus 2. For example, y 100, height 40 and cap height 10 give 100 +
        // 20 + 5 - 2 = 123. Text wraps within 100 px.
        this.gameContext.font.draw(batch, " " + this.gameContext.userProfile.cash, getX() + 42.0f, (getY() + (getHeight() / 2.0f)) + (this.gameContext.font.getCapHeight() / 2.0f) + (-2.0f), 100.0f, 8, true);
    }
}
