/*
 * Image that also writes the profile's chip count, formatted by NumberFormat2.formatCompact in the
 * game's value font. The count is re-read on every draw, so changes show on the next frame.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.pelrezo.twentynine.utils.UserProfileData;

final class ChipsLabel extends Image {
    private final UserProfileData profile;
    private PlayerProfileDialog screen;
    private BitmapFont font;

    ChipsLabel(PlayerProfileDialog screen, Drawable drawable, GameContext game,
				UserProfileData profileData) {
        super(drawable);
        this.screen = screen;
        this.profile = profileData;
        font = game.valueFont;
    }

	@Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The text starts 55 pixels right of the image and wraps within 200 pixels. Its top sits
        // half a cap height above the image's vertical middle, which centres the capitals on the
        // image.
        font.draw(batch, NumberFormat2.formatCompact(profile.chips),
                getX() + 55,
                getY() + (getHeight() / 2) + (font.getCapHeight() / 2),
                200, Align.left, true);
    }
}
