/*
 * Handles a click on a menu control: it marks the event handled and hides the given modal panel.
 * It plays the click sound when sound is enabled (default on), creating SoundManager on first use,
 * and then opens an AvatarPopup on the player panel's stage.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuButtonClickListener extends ClickListener {
   private PlayerPanel parentActor;
   private final ModalPanel screen;

   MenuButtonClickListener(PlayerPanel parentActor, ModalPanel screen) {
      super();
      this.parentActor = parentActor;
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float xStage, float yStage) {
      event.handle();
      this.screen.hide();
      if(this.parentActor.game.assetHolder.assets.getBoolean(Labels.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      (new AvatarPopup(this.parentActor.game, "")).show(this.parentActor.getStage());
   }
}
