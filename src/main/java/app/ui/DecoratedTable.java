/*
 * Table that draws its children, then draws the game's message banner and HomeScreen's l and r
 * images on top of them, within an 800x480 area.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class DecoratedTable extends Table {
    private HomeScreen screen;

    DecoratedTable(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        this.screen.game.messageBanner.draw(batch);
        // y is 480 minus the height, so l's top edge touches y 480; r is moved left by its width
        // so its right edge touches x 800.
        batch.draw(this.screen.l, 0.0f, 480.0f - this.screen.l.getHeight());
        batch.draw(this.screen.r, 800.0f - this.screen.r.getWidth(), 0.0f);
    }
}
