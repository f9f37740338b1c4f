/*
 * Handles a retry click: it plays the button sound, calls onBiddingStart on the table screen,
 * moves to a LobbyScreen created with argument 1 and hides the dialog.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RetryListener extends ClickListener {
    private Dialog2 dialog;
    private final GameTableScreen chipsWallet;
    private final GameContext game;

    RetryListener(Dialog2 dialog, GameTableScreen chipsWallet, GameContext game) {
        this.dialog = dialog;
        this.chipsWallet = chipsWallet;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();

        // onBiddingStart runs before setScreen, while the table screen is still the current
        // screen.
        chipsWallet.onBiddingStart();
        game.setScreen(new LobbyScreen(game, 1));

        dialog.hide();
        event.handle();
    }
}
