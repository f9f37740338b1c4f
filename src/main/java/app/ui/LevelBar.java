/*
 * Actor that, on each draw, computes the player's level and the progress within it from the
 * profile XP. It paints the level name, a "Lv." label and the owner's level bar to its right, then
 * does the inherited drawing.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

final class LevelBar extends IdleTracker
{
    private final GameContext game;
    private LevelScreen owner;
    
    
    LevelBar(LevelScreen owner, GameContext context, GameContext game)
    {
        super(70, 70, context);
        this.owner = owner;
        this.game = game;
    }
    
    
    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        // Level & Level Progress Bar
        long playerXP   = this.game.userProfile.xp;
        int levelIndex  = NumberFormat2.getRankLevel(playerXP);
        double prevRank = NumberFormat2.getRankThreshold(levelIndex - 1);
        double nextRank = NumberFormat2.getRankThreshold(levelIndex);
        // Progress is the share of the current level's XP span. With thresholds 100 and 300 and
        // 200 XP, (200 - 100) / (300 - 100) gives 50 percent.
        double percent  = 100 * ((playerXP - prevRank) / (nextRank - prevRank));
        
        this.game.font.draw(batch, this.owner.levelName, this.getX() + this.getWidth() + 10, this.getY() + 60);
        this.game.levelFont.setColor(Color.YELLOW);
        // Index 0 is shown as level 1. The shared levelFont is switched to yellow for this label
        // and back to white afterwards, so other text drawn with it stays white.
        this.game.levelFont.draw(batch, "Lv. " + ((levelIndex == 0) ? 1 : levelIndex), this.getX() + this.getWidth() + 10, this.getY() + 40);
        
        this.game.levelFont.setColor(Color.WHITE);
        this.owner.levelBar.setPosition(this.getX() + this.getWidth() + 10, this.getY() + 10);
        LevelScreen.drawLevelBar(this.owner, batch, percent);
        
        super.draw(batch, parentAlpha);
    }
}
