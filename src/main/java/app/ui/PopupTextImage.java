/*
 * Draws a full 800×480 background, then the image, then an optional yellow message centered across
 * the image's width and wrapped.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class PopupTextImage extends Image {
   private Dialog2 dialog;
   private final Sprite background;
   private final String message;
   private final GameContext game;
   private final boolean shifted;

   PopupTextImage(Dialog2 dialog, Drawable drawable, Sprite background, String message, GameContext game, boolean shifted) {
      super(drawable);
      this.dialog = dialog;
      this.background = background;
      this.message = message;
      this.game = game;
      this.shifted = shifted;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // This is drawn before super.draw so the image appears on top. It always fills 800×480 from
      // the origin, not the image's bounds.
      batch.draw(this.background, 0.0F, 0.0F, 800.0F, 480.0F);
      super.draw(batch, parentAlpha);
      if(this.message != null) {
         this.game.font.setColor(Color.YELLOW);
         this.game.font.draw(batch, this.message, this.getX(), this.getY() + (this.shifted?240:220), this.getWidth(), 1, true);
         // Sets the shared game.font back to white so text drawn later with it is not left yellow.
         this.game.font.setColor(Color.WHITE);
      }

   }
}
