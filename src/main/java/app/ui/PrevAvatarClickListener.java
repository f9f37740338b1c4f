/*
 * Moves the AvatarPopup's selection back one entry, the mirror of the forward listener, updating
 * the button text from the localized name and scrolling the list left.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

final class PrevAvatarClickListener extends ClickListener {
  private final ImageTextButton button;
  private final GameContext game;
  private final Array avatars;
  private AvatarPopup host;

  PrevAvatarClickListener(AvatarPopup host, ImageTextButton button, GameContext game,
      Array avatars) {
    this.host = host;
    this.button = button;
    this.game = game;
    this.avatars = avatars;
  }

  @Override
  public void clicked(final InputEvent event, final float x, final float y) {

    if (SoundManager.instance == null) {
      SoundManager.instance = new SoundManager();
    }
    SoundManager.instance.playButtonClick();

    // The index stops at 0, e.g. index 3 becomes 2 but index 0 stays 0.
    host.selectedIndex = host.selectedIndex == 0 ? host.selectedIndex : host.selectedIndex - 1;
    button.setText(game.gameServices.lookup(((String) avatars.get(host.selectedIndex)).replaceAll("_",
        " ")));
    // Scrolling goes 600 units left per click, matching the forward step.
    host.avatarList.setScrollX((float) (host.avatarList.getScrollX() - 600.0f));
  }
}
