/*
 * Handles a choice on the trump picker: stops the picker's tween, sends a one-character code for
 * the chosen index and sets the same choice on the table, then disposes the skin and hides the
 * picker.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SuitPickClickListener extends ClickListener {
    private TrumpPickerScreen action;
    private final int index;
    private final GameContext game;
    private final DealerTable onPick;
    private final Skin skin;

    SuitPickClickListener(TrumpPickerScreen action, int index, GameContext game, DealerTable onPick, Skin skin) {
        this.action = action;
        this.index = index;
        this.game = game;
        this.onPick = onPick;
        this.skin = skin;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        action.tween.kill();
        // Index 0 sends "7" and sets no suit with the flag true; 1 to 5 send C, D, H, S, J for
        // club, diamond, heart, spade and joker with the flag false. Any other index sends nothing
        // but still disposes and hides.
        switch (index) {
            case 0:
                game.send("7");
                onPick.setTrump(null, Boolean.valueOf(true));
                break;
            case 1:
                game.send("C");
                onPick.setTrump(Card.Suit.CLUB, Boolean.valueOf(false));
                break;
            case 2:
                game.send("D");
                onPick.setTrump(Card.Suit.DIAMOND, Boolean.valueOf(false));
                break;
            case 3:
                game.send("H");
                onPick.setTrump(Card.Suit.HEART, Boolean.valueOf(false));
                break;
            case 4:
                game.send("S");
                onPick.setTrump(Card.Suit.SPADE, Boolean.valueOf(false));
                break;
            case 5:
                game.send("J");
                onPick.setTrump(Card.Suit.JOKER, Boolean.valueOf(false));
                break;
        }
        // The skin is disposed on every click, so nothing may draw with it afterwards.
        skin.dispose();
        action.hide();
        event.handle();
    }
}
