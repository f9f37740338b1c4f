/*
 * Full-screen overlay that covers 800 by 480 units with the dialog's tSprite, draws its image and
 * writes "Updating..." in gold-yellow across it. The shared font's colour is then reset.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class UpdatingOverlayImage extends Image {
    private PlayerProfileDialog profileDialog;
    private final GameContext context;

    public final void draw(Batch b, float p) {
        b.draw(this.profileDialog.tSprite, 0.0f, 0.0f, 800.0f, 480.0f);
        super.draw(b, p);
        this.context.font.setColor(Color.valueOf("ffc318ff"));
        // The text is centred across the image width (Align value 1), and its vertical offset uses
        // smallFont's x-height.
        this.context.font.draw(b, "Updating...", this.getX(), this.getY() + this.getHeight() / 2.0f + this.context.smallFont.getXHeight() / 2.0f, this.getWidth(), 1, false);
        // Resetting to white stops the gold colour from carrying over to other text drawn with the
        // shared font.
        this.context.font.setColor(Color.WHITE);
    }

    UpdatingOverlayImage(PlayerProfileDialog profileDialog, Drawable drawable, GameContext context) {
        super(drawable);
        this.profileDialog = profileDialog;
        this.context = context;
    }
}
