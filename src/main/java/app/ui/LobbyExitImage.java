/*
 * Draws an image button and writes the localized "Exit to Lobby" label over it, using the owning
 * popup's game font and lookup.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class LobbyExitImage extends Image {

    private OptionsPopup owner;

    LobbyExitImage(OptionsPopup popup, Drawable btnEnabled) {
        super(btnEnabled);
        this.owner = popup;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The image is drawn first so the label appears on top. The label sits 50 units right and
        // 30 units up from the image's origin.
        super.draw(batch, parentAlpha);

        BitmapFont font = owner.game.font;

        String text = owner.game.gameServices.lookup("Exit to Lobby");
        float textX = this.getX() + 50;
        float textY = this.getY() + 30;

        font.draw(batch, text, textX, textY);
    }
}
