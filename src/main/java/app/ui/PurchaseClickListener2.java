/*
 * Handles a click on a deck entry in DecksDialog. Whether the shop opens depends on the deck's
 * category, and the dialog hides and the event is consumed either way.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PurchaseClickListener2 extends ClickListener {
    private DecksDialog panel;
    private final DecksDialog.DeckCategory state;
    private final GameContext game;

    PurchaseClickListener2(DecksDialog panel, DecksDialog.DeckCategory state, GameContext game) {
        this.panel = panel;
        this.state = state;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Only decks not yet owned lead to the shop.
        if (this.state != DecksDialog.DeckCategory.OWNED)
            new ShopScreen(this.game).show(this.game.stage, null);
        // The dialog hides whichever branch ran, so owned decks just close it.
        this.panel.hide();
        event.handle();
    }
}
