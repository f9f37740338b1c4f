/*
 * Closes a Dialog2 on click: plays the button sound, runs the optional callback, then hides the
 * dialog and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissClickListener2 extends ClickListener {
   private Dialog2 dialog;
   private final ActionCallback3 callback;

   DismissClickListener2(Dialog2 dialog, ActionCallback3 callback) {
      this.dialog = dialog;
      this.callback = callback;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(SoundManager.instance == null) {
         SoundManager.instance = new SoundManager();
      }

      SoundManager.instance.playButtonClick();
      // A null callback is allowed and the dialog is still hidden. When there is a callback, it
      // runs before hide.
      if(this.callback != null) {
         this.callback.invoke();
      }

      this.dialog.hide();
      event.handle();
   }
}
