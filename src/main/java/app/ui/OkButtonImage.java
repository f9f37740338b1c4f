/*
 * Image that also writes the localized "Ok" over itself on every draw, centred across its width.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class OkButtonImage extends Image {
    private final GameContext game;

    private ConnectionErrorScreen parent;

    OkButtonImage(ConnectionErrorScreen parent, Drawable drawable, final GameContext game) {
        super(drawable);
        this.parent = parent;

        this.game = game;
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        // The top of the text sits half a cap height above the middle so capitals are centred:
        // height 60 with cap height 20 puts it at y + 40.
        game.smallFont.draw(batch, game.gameServices.lookup("Ok"), this.getX(), this.getY() + (this.getHeight() / 2.0f) + (game.smallFont.getCapHeight() / 2.0f), this.getWidth(), Align.center, false);
    }
}
