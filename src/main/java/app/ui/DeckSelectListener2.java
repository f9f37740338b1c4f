package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeckSelectListener2 extends ClickListener
{
  private final GameContext game;
  private final String deckName;
  private DeckUnlockDialog dialog;

  DeckSelectListener2(DeckUnlockDialog dialog, GameContext game, String s)
  {
    this.dialog = dialog;
    this.game = game;
    this.deckName = s;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    // The SoundManager singleton is created on first use.
    if (SoundManager.instance == null)
      SoundManager.instance = new SoundManager();
    SoundManager.instance.playButtonClick();

    // The popups still queued after this one are dropped before the decks dialog is built. Its
    // category comes from the deck name, and unknown names open OWNED.
    game.history.clear();
    new DecksDialog(this.game, DeckUnlockDialog.toDeckCategory(this.deckName)).show(this.game.stage);

    // Closed after the decks dialog is shown on the same stage.
    this.dialog.hide();

    event.handle();
  }
}
