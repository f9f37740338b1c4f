/*
 * Draws its image, then overlays the bonus icon at 30 by 30 pixels, 60 right of and 80 above the
 * image's position. The icon appears only while the integer stored under Labels.spinKey is above
 * zero.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class BonusIconImage extends Image {
    private final Sprite bonusIcon;
    private final GameContext game;
    private LobbyScreen screen;

    BonusIconImage(LobbyScreen screen, Drawable drawable, GameContext game, Sprite bonusIcon) {
        super(drawable);
        this.screen = screen;
        this.game = game;
        this.bonusIcon = bonusIcon;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // This value is read on every draw, so the icon appears or disappears as soon as the value
        // changes; a missing key reads as 0 and hides the icon.
        if (game.assetHolder.assets.getInteger(Labels.spinKey, 0) > 0) {
            batch.draw(bonusIcon, getX() + 60,
                    getY() + 80,
                    30, 30);
        }
    }
}
