/*
 * Paints a modal popup's backdrop with the owning CrossDialog's ShapeRenderer before the
 * ModalPanel contents: a translucent black rectangle over 800x480 and a white inner panel.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;

final class PopupBackground extends ModalPanel {

    private final Stage stage;
    private CrossDialog owner;

    PopupBackground(CrossDialog advertiserManager, BitmapFont bitmapFont, Color color, Stage stage) {
        super(bitmapFont, color);
        owner = advertiserManager;
        this.stage = stage;
    }

    @Override
    public final void draw(final Batch batch,
                           final float parentAlpha) {
        // The batch is ended while the ShapeRenderer draws and resumed afterward. Blending is
        // enabled so that the 0.8 alpha dims what lies behind.
        batch.end();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        owner.shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
        owner.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        owner.shapeRenderer.setColor(new Color(Color.rgba8888(0, 0, 0, 0.8f)));
        owner.shapeRenderer.rect(0, getY(), 800, 480);
        owner.shapeRenderer.setColor(Color.WHITE);
        // The white panel is inset 35 px on each side (35 + 730 + 35 = 800) and 20 px from the top
        // and bottom (20 + 440 + 20 = 480).
        owner.shapeRenderer.rect(35, getY() + 20, 730, 440);
        owner.shapeRenderer.end();

        batch.begin();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        super.draw(batch, parentAlpha);
    }
}
