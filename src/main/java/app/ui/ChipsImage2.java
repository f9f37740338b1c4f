/*
 * Draws the image, then writes the player's chip count in compact form over it with the shared
 * game font.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class ChipsImage2 extends Image
{
    private LobbyScreen lobby;
    private final GameContext context;

    ChipsImage2(LobbyScreen lobby, final Drawable drawable, final GameContext context) {
        super(drawable);
        this.lobby = lobby;
        this.context = context;
    }
    
    @Override
    public final void draw(final Batch batch, final float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The text starts 47 units in from the left edge and is centred vertically by adding half
        // the cap height to the midline. It is limited to a 100-unit width with wrapping on.
        context.font.draw(batch, NumberFormat2.formatCompact(lobby.game.userProfile.chips), this.getX() + 47.0f, this.getY() + this.getHeight() / 2.0f + context.font.getCapHeight() / 2.0f, 100.0f, 8, true);
    }
}
