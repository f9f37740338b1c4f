/*
 * Image for the timed bet dialog. It draws its own drawable, then a frame sprite and two more
 * sprites at fixed offsets from its position. The last sprite is stretched to a width read from a
 * tween value accessor, so it grows or shrinks as that value changes.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class SpriteOverlayImage2 extends Image {
    private TimedBetDialog dialog;
    private final Sprite frameSprite;
    private final Sprite sprite;
    private final Sprite badgeSprite;
    private final TweenValueAccessor layout;

    public final void draw(Batch b, float p) {
        super.draw(b, p);
        b.draw(this.frameSprite, this.getX() + 40.0f, this.getY() + 37.0f);
        b.draw(this.sprite, this.getX() + 125.0f, this.getY() + 47.0f);
        // The width comes from layout.value and the height is the sprite's own. This sprite shares
        // its origin with the one drawn just before, so it is drawn over that sprite from the left
        // edge out to that width.
        b.draw(this.badgeSprite, this.getX() + 125.0f, this.getY() + 47.0f, this.layout.value, this.badgeSprite.getHeight());
    }

    SpriteOverlayImage2(TimedBetDialog dialog, Drawable drawable, Sprite s, Sprite badge, Sprite spriteSheet, TweenValueAccessor layout) {
        super(drawable);
        this.dialog = dialog;
        this.frameSprite = s;
        this.sprite = badge;
        this.badgeSprite = spriteSheet;
        this.layout = layout;
    }
}
