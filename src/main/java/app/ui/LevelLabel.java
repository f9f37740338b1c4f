/*
 * Actor that draws a level caption and, below it, the player panel's level bar filled to the given
 * progress.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class LevelLabel extends IdleTracker {

    private PlayerPanel panel;

    private final GameContext game;

    private final int level;

    private final double progress;

    /**
     * The first GameContext goes to the superclass; the second supplies the font used in draw.
     */
    LevelLabel(PlayerPanel playerPanel, GameContext gameContext, GameContext context, int level, double progress) {
        super(125.0f, 125.0f, gameContext);
        this.panel = playerPanel;
        this.game = context;
        this.level = level;
        this.progress = progress;
    }

    @Override
    public final void draw(Batch batch, float f) {
        super.draw(batch, f);
        BitmapFont bitmapFont = this.game.font;
        String str = "Level : ";
        // level 0 is shown as level 1
        StringBuilder append = new StringBuilder(String.valueOf(str)).append(this.level == 0 ? 1 : this.level);
        float x = getX();
        // The caption sits 10 units below the actor's bottom edge, centered (align 1) and wrapped
        // to the actor's width.
        float y = getY() - 10.0f;
        bitmapFont.draw(batch, append.toString(), x, y, getWidth(), 1, true);
        // The bar is centered under the actor and 40 units down: with x 100, width 125 and bar
        // width 100 it lands at x 112.5.
        this.panel.levelBar.setPosition((getX() + (getWidth() / 2.0f)) - (this.panel.levelBar.getWidth() / 2.0f), getY() - 40.0f);
        PlayerPanel.drawLevelBar(this.panel, batch, this.progress);
    }
}
