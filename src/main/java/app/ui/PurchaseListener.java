/*
 * Click handler for a PromptDialog button whose action depends on the prompt type: login opens the
 * home screen, invite opens a GameApp or an account prompt, and watch-video records a click and
 * hands a ViewEventHandler to the game services.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PurchaseListener extends ClickListener {
  private PromptDialog dialog;
  private final PromptDialog.PromptType type;
  private final GameContext game;

  PurchaseListener(final PromptDialog dialog, final PromptDialog.PromptType type,
      final GameContext game) {
    this.dialog = dialog;
    this.type = type;
    this.game = game;
  }

  @Override
  public void clicked(final InputEvent event, final float x, final float y) {

    if (SoundManager.instance == null) {
      SoundManager.instance = new SoundManager();
    }
    SoundManager.instance.playButtonClick();

    switch (type) {
    case LOGIN:
      game.setScreen(new HomeScreen(game));
      break;
    case INVITE: {
      // Without an account a Dialog2 is shown instead of the invite screen.
      if (game.gameServices.hasAccount()) {
        new GameApp(game).show(game.stage);
      }
      // prompt for Account
      else {
        Dialog2 popup = new Dialog2(game, false);
        popup.show(game.stage);
      }
    }
      break;
    case WATCH_VEDIO: {
      game.gameServices.put("EVENT_WATCH_VEDIO", "CLICK", "Banner");
      game.gameServices.handleSocialLink(new ViewEventHandler(this, game));
    }
      break;

    }
    // The dialog hides after every branch, including any prompt type the switch does not list.
    dialog.hide();
    event.handle();
  }
}
