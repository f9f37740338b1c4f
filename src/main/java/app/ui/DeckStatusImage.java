package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Draws a text caption over a deck button image. The caption depends on which of the owning
 * dialog's drawables is currently shown, and the text is looked up through the game's services for
 * the words Buy, USE or USING.
 */
final class DeckStatusImage extends Image {
    private DecksDialog owner;

    DeckStatusImage(DecksDialog arg1, Drawable arg2) {
        super(arg2);
        this.owner = arg1;
    }

    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The drawable is matched by identity (==), so any drawable other than the owner's three
        // leaves the caption empty.
        String text = "";

        if(this.getDrawable() == this.owner.yellowButton) {
            text = this.owner.game.gameServices.lookup("Buy");
        }
        else if(this.getDrawable() == this.owner.useDrawable) {
            text = this.owner.game.gameServices.lookup("USE");
        }
        else if(this.getDrawable() == this.owner.usingDrawable) {
            text = this.owner.game.gameServices.lookup("USING");
        }

        // The text is centred across the image width (halign 1 is centre, with no wrapping). Its y
        // is the image's vertical middle raised by half the font's x-height.
        this.owner.game.font.draw(batch, text, this.getX(), this.getY() + (this.getHeight() / 2) + (this.owner.game.font.getXHeight() / 2), this.getWidth(), 1, false);
    }
}
