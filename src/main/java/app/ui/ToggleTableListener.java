/*
 * Each click flips owner.closing and copies the new value into the selected flag of every cell in
 * the table, so all the cells switch together.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

final class ToggleTableListener extends ClickListener {
   private GameApp owner;
   private final Table table;

   ToggleTableListener(GameApp owner, Table table) {
      this.owner = owner;
      this.table = table;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // The same flag controls whether LabeledSpriteGroup draws its highlight sprite.
      this.owner.closing = !this.owner.closing;
      SnapshotArray children = this.table.getChildren();

      // Every child of the table must be a FriendCell, or the cast throws
      // ClassCastException.
      for(int i = 0; i < children.size; ++i) {
         ((FriendCell)children.get(i)).selected = this.owner.closing;
      }

   }
}
