/*
 * After the base idle-tracker drawing, writes the player's name and level below this actor, then
 * places and draws the dialog's level bar underneath them.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.pelrezo.twentynine.utils.UserProfileData;

final class ProfileStatsPanel extends IdleTracker
{
    private PlayerProfileDialog screen;
    private final BitmapFont nameFont;
    private final String playerName;
    private final BitmapFont levelFont;
    private final int level;
    private final double zoom;

    ProfileStatsPanel(PlayerProfileDialog dialog, UserProfileData profileData, GameContext context, BitmapFont nameFont, String playerName, BitmapFont levelFont, int level, double zoom) {
        super(profileData, context);
        this.screen = dialog;
        this.nameFont = nameFont;
        this.playerName = playerName;
        this.levelFont = levelFont;
        this.level = level;
        this.zoom = zoom;
    }

    @Override
    public final void draw(final Batch batch, final float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Name, level and bar all sit 70 units to the left, at 10, 50 and 80 units below the
        // actor.
        nameFont.draw(batch, playerName, this.getX() - 70.0f, this.getY() - 10.0f);
        // A level of 0 is shown as 1, so a new profile reads "Lv  1".
        levelFont.draw(batch, "Lv  " + ((level == 0) ? 1 : level), this.getX() - 70.0f, this.getY() - 50.0f);
        // The bar is repositioned on every frame to follow this actor before the dialog draws it
        // at the stored zoom.
        screen.levelBar.setPosition(this.getX() - 70.0f, this.getY() - 80.0f);
        screen.drawLevelBar(batch, zoom);
    }
}
