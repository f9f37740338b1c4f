/*
 * Draws an image for an offers dialog and overlays a title, a strip sprite, an icon and a line of
 * colored text, taking its fonts and the strip from the owning dialog and its context.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class ColoredTextImage extends Image {

    private OffersDialog dialog;

    private final String title;

    private final Drawable icon;

    private final Color textColor;

    /**
     * Reused on every draw to hold the default font's color, so no Color is allocated per frame.
     */
    private Color savedColor;

    ColoredTextImage(final OffersDialog dialog, final Drawable drawable, final String title, final Drawable icon, final Color textColor) {
        super(drawable);
        this.savedColor = new Color();
        this.dialog = dialog;
        this.title = title;
        this.icon = icon;
        this.textColor = textColor;
    }

    @Override
    public final void draw(final Batch batch, final float n) {
        super.draw(batch, n);
        // The title is centered (align 1) across an 800-wide span starting at x 0, at height 365
        // plus half the font's x-height, so it does not follow the image position.
        this.dialog.context.titleFont.draw(batch, this.title, 0.0f, 365.0f + this.dialog.context.titleFont.getXHeight() / 2.0f, 800.0f, 1, false);
        batch.draw(this.dialog.stripSprite, this.getX() + 10.0f, this.getY());
        this.icon.draw(batch, this.getX() + 50.0f, this.getY() + 100.0f, 98.0f, 98.0f);
        final GameContext context = this.dialog.context;
        final String displayText = GameContext.getDisplayText();
        // The shared default font's color is saved and restored around the colored text, so later
        // users of that font keep their color.
        this.savedColor.set(this.dialog.context.defaultFont.getColor());
        this.dialog.context.defaultFont.setColor(this.textColor);
        // Centers the text on x+380 by subtracting half its measured width; a 120-wide text starts
        // at x+320, at y+90.
        this.dialog.context.defaultFont.draw(batch, displayText, this.getX() + 380.0f - NumberFormat2.getTextWidth(this.dialog.context.defaultFont, displayText) / 2.0f, this.getY() + 50.0f + 40.0f);
        this.dialog.context.defaultFont.setColor(this.savedColor);
    }
}
