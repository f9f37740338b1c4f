/*
 * Draws the group's children, then a text label and an icon sprite, and, while owner.closing is
 * true, a highlight sprite over the icon.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class LabeledSpriteGroup extends WidgetGroup {
   private GameApp owner;
   private final String label;
   private final Sprite icon;
   private final Sprite highlight;

   LabeledSpriteGroup(GameApp owner, String label, Sprite icon, Sprite highlight) {
      this.owner = owner;
      this.label = label;
      this.icon = icon;
      this.highlight = highlight;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      // Putting the baseline at mid-height plus half the cap height centers capital letters
      // vertically: a height of 40 and a cap height of 10 put the baseline 25 px above the group's
      // bottom.
      GameApp.getGame(this.owner).labelFont.draw(batch, this.label, this.getX() + 25.0F, this.getY() + this.getHeight() / 2.0F + GameApp.getGame(this.owner).labelFont.getCapHeight() / 2.0F);
      this.icon.setPosition(this.getX(), this.getY() + 5.0F);
      this.icon.draw(batch);
      if(this.owner.closing) {
         this.highlight.setPosition(this.getX(), this.getY() + 5.0F);
         this.highlight.draw(batch);
      }

   }
}
