/*
 * Image that overlays the lobby's comingSoon sprite at 80 by 80, 190 right of and 75 above the
 * image. The overlay appears only when tags has a second entry containing the letter c.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class TagIconImage extends Image {
    private final String[] tags;
    private LobbyScreen screen;

    TagIconImage(LobbyScreen screen, Drawable drawable, String[] tags) {
        super(drawable);
        this.screen = screen;
        this.tags = tags;
    }

	@Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The length check stops tags[1] from being read when there are fewer than two tags.
        if ((tags.length > 1) && tags[1].contains("c")) {
            batch.draw(screen.comingSoon, getX() + 190,
                    getY() + 75,
                    80, 80);
        }
    }
}
