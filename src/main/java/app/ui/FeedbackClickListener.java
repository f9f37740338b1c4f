/*
 * Scene2D click listener that plays the button-click sound, creating the shared SoundManager first
 * if needed, then calls close() on the owner's game services and consumes the event.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FeedbackClickListener extends ClickListener {
  private ParentPanel owner;

  FeedbackClickListener(ParentPanel owner) {
    this.owner = owner;
  }

  @Override
  public void clicked(final InputEvent event, final float x, final float y) {

    if (SoundManager.instance == null) {
      SoundManager.instance = new SoundManager();
    }
    SoundManager.instance.playButtonClick();

    owner.assets.gameServices.close();
    event.handle();
  }
}
