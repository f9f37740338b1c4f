/*
 * Invite-friends tile. It draws its image, and while the app's pending flag is false it also draws
 * a spinning badge centred on the tile. It then writes the looked-up "Invite friends" caption
 * above the tile.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class InviteFriendsImage extends Image {
    private GameApp popup;
    private final Sprite badge;

    public final void draw(Batch b, float p) {
        super.draw(b, p);
        if (!this.popup.pending) {
            this.badge.setPosition(this.getX() + this.getWidth() / 2.0f - this.badge.getWidth() / 2.0f, this.getY() + this.getHeight() / 2.0f - this.badge.getHeight() / 2.0f);
            // rotate adds to the sprite's current rotation, so calling it on every draw makes the
            // badge keep turning, 5 degrees clockwise per frame.
            this.badge.rotate(-5.0f);
            this.badge.draw(b);
        }
        // The caption is centred (Align value 1) across the tile's width at 288 units above its
        // bottom edge, with no wrapping.
        GameApp.getGame(this.popup).captionFont.draw(b, GameApp.getGame(this.popup).gameServices.lookup("Invite friends"), this.getX(), this.getY() + 288.0f + GameApp.getGame(this.popup).captionFont.getCapHeight() / 2.0f, this.getWidth(), 1, false);
    }

    InviteFriendsImage(GameApp popup, Drawable drawable, Sprite badge) {
        super(drawable);
        this.popup = popup;
        this.badge = badge;
    }
}
