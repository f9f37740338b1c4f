/*
 * Plays the click sound, shows a Dialog2 built from the owner's assets on their stage, then hides
 * the owner panel and marks the event handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowDialogClickListener extends ClickListener {
  private ParentPanel owner;

  ShowDialogClickListener(ParentPanel owner) {
    this.owner = owner;
  }

  @Override
  public void clicked(final InputEvent event, final float x, final float y) {

    if (SoundManager.instance == null) {
      SoundManager.instance = new SoundManager();
    }
    SoundManager.instance.playButtonClick();

    Dialog2 popup = new Dialog2(owner.assets);

    popup.show(owner.assets.stage);
    owner.hide();
    event.handle();
  }
}
