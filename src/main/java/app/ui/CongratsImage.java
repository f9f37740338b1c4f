/*
 * Image actor for the reward popup that draws its drawable first. It then overlays a centered
 * localized title, followed by a sprite and a message whose text and vertical position depend on
 * whether the player won.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CongratsImage extends Image
{
  private final boolean won;
  private final String winText;
  private final String loseText;
  private final Sprite sprite;
  private final GameContext context;
  private RewardPopup2 screen;

  CongratsImage(RewardPopup2 paramRewardPopup2, Drawable paramDrawable, GameContext paramGameContext, Sprite paramSprite, boolean paramBoolean, String paramString1, String paramString2)
  {
    super(paramDrawable);
    this.screen = paramRewardPopup2;
    this.context = paramGameContext;
    this.sprite = paramSprite;
    this.won = paramBoolean;
    this.winText = paramString1;
    this.loseText = paramString2;
  }

  public final void draw(Batch paramBatch, float paramFloat)
  {
    super.draw(paramBatch, paramFloat);
    this.context.titleFont.setColor(Color.YELLOW);
    // The title baseline sits 5 units above the actor's vertical middle plus half the cap height.
    // For example, y=100, height=200 and capHeight=20 give 215. Halign 1 centers the title across
    // the actor width.
    this.context.titleFont.draw(paramBatch, this.context.gameServices.lookup("CONGRATULATATIONS"), getX(), getY() + 5.0F + getHeight() / 2.0F + this.context.titleFont.getCapHeight() / 2.0F, getWidth(), 1, false);
    // The font keeps its color between draws, so it is reset to white for anything drawn later.
    this.context.titleFont.setColor(Color.WHITE);
    if (this.won)
    {
      // The sprite and text use fixed stage coordinates, not the actor's position. The losing
      // layout places both 30 units higher.
      paramBatch.draw(this.sprite, 200.0F, 185.0F, 400.0F, 100.0F);
      this.context.messageFont.draw(paramBatch, this.winText, 0.0F, 250.0F, 800.0F, 1, true);
      return;
    }
    paramBatch.draw(this.sprite, 200.0F, 215.0F, 400.0F, 100.0F);
    this.context.messageFont.draw(paramBatch, this.loseText, 0.0F, 280.0F, 800.0F, 1, true);
  }
}
