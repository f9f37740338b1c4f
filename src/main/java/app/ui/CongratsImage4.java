/*
 * Title image for the deck-unlock popup that draws text over its own drawable. Each frame it
 * paints the image, then the localized congratulations heading centred across it, then a blur
 * strip with the localized unlock message in fixed stage positions.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CongratsImage4 extends Image
{
  private final GameContext game;
  private final Sprite blurSprite;
  private DeckUnlockDialog dialog;

  CongratsImage4(DeckUnlockDialog dialog, Drawable title_drawable, GameContext game, Sprite blurSprite)
  {
    super(title_drawable);
    this.dialog = dialog;
    this.game = game;
    this.blurSprite = blurSprite;
  }

  @Override
  public final void draw(Batch batch, float parentAlpha)
  {
    super.draw(batch, parentAlpha);

    this.game.titleFont.setColor(Color.YELLOW);
    // The y value is the image's middle plus half the font's cap height and 5 more, so the
    // capitals sit centred and slightly raised; align 1 centres the text across the image width
    // without wrapping.
    this.game.titleFont.draw(batch, this.game.gameServices.lookup("CONGRATULATATIONS"), getX(), 5.0F + getY() + getHeight() / 2.0F + this.game.titleFont.getCapHeight() / 2.0F, getWidth(), 1, false);

    // The title font is shared, so it goes back to white for later draws.
    this.game.titleFont.setColor(Color.WHITE);

    // These coordinates are fixed on the stage and do not follow the image.
    batch.draw(this.blurSprite, 150.0F, 260.0F, 500.0F, 100.0F);
    this.game.buttonFont.draw(batch, this.game.gameServices.lookup("You Unlocked A New Deck"), 0.0F, 320.0F, 800.0F, 1, true);
  }
}
