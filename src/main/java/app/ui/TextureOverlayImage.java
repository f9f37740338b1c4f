/*
 * Draws the image's drawable, then a texture and a sprite in the same 100x100 square centered on
 * the actor, with the sprite on top.
 */
package app.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

//image that draws a texture and a sprite centered on top of it
final class TextureOverlayImage extends Image {
    private final Sprite sprite;
    private final Texture texture;
    private MenuScreen owner;

    TextureOverlayImage(MenuScreen menu,Drawable drawable, Texture sheet, Sprite photo) {
        super(drawable);
        this.owner = menu;
        this.texture = sheet;
        this.sprite = photo;
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        // Taking 50, half of 100, away from the center gives the square's corner: an actor at
        // (10,20) sized 200x160 draws at (60,50).
        batch.draw(texture, getX() + getWidth() / 2 - 50, getY() + getHeight() / 2 - 50, 100, 100);
        // Drawn after the texture so that it appears over it.
        batch.draw(sprite,getX() + getWidth() / 2 - 50,getY() + getHeight() / 2 - 50,100,100);
    }
}
