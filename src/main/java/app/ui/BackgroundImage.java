/*
 * Draws the profile dialog's sprite over a fixed 800 by 480 area at the origin, then this image's
 * own drawable.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class BackgroundImage extends Image
{
    private PlayerProfileDialog dialog;

    BackgroundImage(PlayerProfileDialog dialog, final Drawable drawable) {
        super(drawable);
        this.dialog = dialog;
    }

    @Override
    public final void draw(final Batch batch, final float parentAlpha) {
        // Drawing the sprite before super.draw keeps the image on top of it.
        batch.draw(dialog.tSprite, 0.0f, 0.0f, 800.0f, 480.0f);
        super.draw(batch, parentAlpha);
    }
}
