/*
 * Draws one avatar choice in the avatar popup. When the profile's avtar value matches this
 * avatar's "folder/fileName" key, ignoring case, a highlight is drawn first. The avatar texture is
 * then drawn over the image's bounds, followed by the base image.
 */
package app.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class AvatarHighlightImage extends Image {
    private AvatarPopup popup;
    private final GameContext screen;
    private final String folder;
    private final String fileName;
    private final Drawable highlight;
    private final Texture avatarTexture;

    public final void draw(Batch b, float p) {
        // The key is folder, then "/", then fileName, so folder "a" with file "b.png" compares as
        // "a/b.png". A result of 0 means the strings match apart from case.
        if (this.screen.userProfile.avtar.compareToIgnoreCase(new StringBuilder(String.valueOf(this.folder)).append("/").append(this.fileName).toString()) == 0) {
            // The highlight is a fixed 125 by 125 square placed 20 units left of and below the
            // image origin, so it frames the avatar that is drawn next.
            this.highlight.draw(b, this.getX() - 20.0f, this.getY() - 20.0f, 125.0f, 125.0f);
        }
        // Drawing the texture after the highlight keeps the highlight underneath the avatar.
        b.draw(this.avatarTexture, this.getX(), this.getY(), this.getWidth(), this.getHeight());
        super.draw(b, p);
    }

    AvatarHighlightImage(AvatarPopup popup, Drawable drawable, GameContext screen, String folder, String fileName, Drawable highlight, Texture avatarTexture) {
        super(drawable);
        this.popup = popup;
        this.screen = screen;
        this.folder = folder;
        this.fileName = fileName;
        this.highlight = highlight;
        this.avatarTexture = avatarTexture;
    }
}
