/*
 * A click plays the button sound, opens a HelpDialog built from the owner's assets on the owner's
 * stage, and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BuyClickListener extends ClickListener {
   private ParentPanel owner;

   BuyClickListener(ParentPanel owner) {
      this.owner = owner;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // SoundManager is created the first time any click needs it.
      if(SoundManager.instance == null) {
         SoundManager.instance = new SoundManager();
      }

      SoundManager.instance.playButtonClick();
      (new HelpDialog(this.owner.assets)).show(this.owner.getStage());
      // Marking the event handled keeps it from being processed any further.
      event.handle();
   }
}
