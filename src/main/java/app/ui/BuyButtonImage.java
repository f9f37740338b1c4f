/*
 * Draws the image and then the translated "Buy" text over it, centered across the image's width
 * and wrapped when it is too long.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class BuyButtonImage extends Image {
   private Dialog2 dialog;
   private final GameContext game;

   BuyButtonImage(Dialog2 dialog, Drawable drawable, GameContext game) {
      super(drawable);
      this.dialog = dialog;
      this.game = game;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      // The text sits 46 px above the image's bottom edge; align value 1 centers it.
      this.game.font.draw(batch, this.game.gameServices.lookup("Buy"), this.getX(), this.getY() + 46.0F, this.getWidth(), 1, true);
   }
}
