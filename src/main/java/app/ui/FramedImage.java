/*
 * Image that paints two frame sprites behind its own drawable on every draw.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class FramedImage extends Image {

    private PlayerPanel panel;

    private final Sprite topSprite;

    private final Sprite bottomSprite;

    FramedImage(PlayerPanel playerPanel, Drawable drawable, Sprite sprite, Sprite sprite2) {
        super(drawable);
        this.panel = playerPanel;
        this.topSprite = sprite;
        this.bottomSprite = sprite2;
    }

    @Override
    public final void draw(Batch batch, float f) {
        // The sprites go at fixed batch coordinates (0,405) and (0,0), not offset by the actor's
        // position, and are drawn before super.draw so the image covers them where they overlap.
        batch.draw(this.topSprite, 0.0f, 405.0f);
        batch.draw(this.bottomSprite, 0.0f, 0.0f);
        super.draw(batch, f);
    }
}
