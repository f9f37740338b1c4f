/*
 * Table that paints its background sprite as an 800 by 40 strip at its own position before drawing
 * its children. Because the strip is drawn first, the children appear on top of it.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class SpriteTable extends Table {
    private final Sprite background;
    private LobbyScreen screen;

    SpriteTable(LobbyScreen screen, Sprite background) {
        this.screen = screen;
        this.background = background;
    }

	@Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(background, getX(), getY(), 800, 40);
        super.draw(batch, parentAlpha);
    }
}
