/*
 * Steps the AvatarPopup's selection one avatar forward, playing the click sound, relabeling the
 * button with the localized avatar name and scrolling the list.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

final class NextAvatarClickListener extends ClickListener {
  private final Array avatars;
  private final ImageTextButton button;
  private final GameContext game;
  private AvatarPopup host;

  NextAvatarClickListener(AvatarPopup host, Array avatars, ImageTextButton button, GameContext game) {
    this.host = host;
    this.avatars = avatars;
    this.button = button;
    this.game = game;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {

    if (SoundManager.instance == null) {
      SoundManager.instance = new SoundManager();
    }
    SoundManager.instance.playButtonClick();

    // The index stops at the last entry, e.g. with 5 avatars index 4 stays 4.
    host.selectedIndex = host.selectedIndex == (avatars.size - 1) ? host.selectedIndex : host.selectedIndex + 1;
    // Entries must be Strings; underscores become spaces before lookup, e.g. "gold_pack" is looked
    // up as "gold pack".
    button.setText(game.gameServices.lookup(((String) avatars.get(host.selectedIndex)).replaceAll("_", " ")));
    // The list moves a fixed 600 units right per click.
    host.avatarList.setScrollX(host.avatarList.getScrollX() + 600);
  }

}
