/*
 * Draws the user's header in the lobby. The name is shortened to 10 characters plus "..." when
 * longer, followed by a yellow "Lv." label and the lobby level bar. All of these sit 10 units
 * right of the actor, and the bar's fill is the progress through the current rank.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class PlayerLevelActor extends IdleTracker {
    private LobbyScreen lobby;
    private BitmapFont nameFont;
    private BitmapFont levelFont;

    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        long xp = this.lobby.game.userProfile.xp;
        // The level comes from xp through NumberFormat2.getRankLevel, and a level of 0 is shown as
        // 1.
        int level = NumberFormat2.getRankLevel(xp);
        // Example: a 12-character name shows its first 10 characters followed by "...".
        this.nameFont.draw(batch,
                this.lobby.game.userProfile.name.length() > 10 ? new StringBuilder(String.valueOf(this.lobby.game.userProfile.name.substring(0, 10))).append("...").toString() : this.lobby.game.userProfile.name,
                this.getX() + this.getWidth() + 10.0f, this.getY() + 55.0f);
        this.levelFont.setColor(Color.YELLOW);
        this.levelFont.draw(batch, new StringBuilder("Lv. ").append(level == 0 ? 1 : level).toString(), this.getX() + this.getWidth() + 10.0f,
                this.getY() + 35.0f);
        // The colour goes back to white because levelFont is the screen's shared font, and other
        // text drawn with it should not stay yellow.
        this.levelFont.setColor(Color.WHITE);
        // The bar is repositioned on every draw so it follows the actor if the actor moves.
        this.lobby.levelBar.setPosition(this.getX() + this.getWidth() + 10.0f, this.getY() + 12.0f);
        // Example: a threshold of 1000 for this level and 400 for the previous one, with xp of
        // 700, gives (700 - 400) / (1000 - 400) * 100 = 50 percent. A level of 0 asks for the
        // threshold of level -1.
        double threshold = NumberFormat2.getRankThreshold(level);
        double previousThreshold = NumberFormat2.getRankThreshold(level - 1);
        // Progress through the current level, in percent.
        LobbyScreen.drawLevelBar(this.lobby, batch, (xp - previousThreshold) / (threshold - previousThreshold) * 100.0);
    }

    PlayerLevelActor(LobbyScreen lobby, GameContext context, GameContext screen) {
        super(65.0f, 65.0f, context);
        this.lobby = lobby;
        this.nameFont = screen.font;
        this.levelFont = screen.levelFont;
    }
}
