/*
 * Opens an AvatarPopup for its item on the menu's stage when clicked. It then tells the menu's
 * callback, if set, that a panel was shown on the context stage, and finally calls reInit on the
 * menu.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OpenTableClickListener extends ClickListener {

  private MenuScreen table;
  private final String itemName;

  OpenTableClickListener(final MenuScreen menu, final String itemName) {
    super();
    this.table = menu;
    this.itemName = itemName;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    if (SoundManager.instance == null) {
      SoundManager.instance = new SoundManager(); 
    }
    SoundManager.instance.playButtonClick();
    new AvatarPopup(table.context, itemName).show(table.getStage());
    if (table.callback != null) {
      table.callback.onShown(table.context.stage);
    }
    event.handle();
    // reInit runs after the popup is already on the stage and the event is handled.
    table.reInit();
  }

}
