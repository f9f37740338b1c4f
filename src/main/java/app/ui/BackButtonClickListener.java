/*
 * Handles a click on a back control: it marks the event handled, plays the button-click sound when
 * the sound setting (default on) is enabled, creating the shared SoundManager on first use, then
 * hides the given modal panel.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackButtonClickListener extends ClickListener {
   private PlayerPanel parentActor;
   private final ModalPanel screen;

   BackButtonClickListener(PlayerPanel parentActor, ModalPanel screen) {
      super();
      this.parentActor = parentActor;
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float xStage, float yStage) {
      event.handle();
      if(this.parentActor.game.assetHolder.assets.getBoolean(Labels.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      this.screen.hide();
   }
}
