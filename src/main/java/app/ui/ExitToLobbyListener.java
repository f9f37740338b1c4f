/*
 * Handles the click that leaves the game table for the lobby. It plays the click sound, warns
 * about lost chips when the bottom seat has bid, switches to the lobby screen and then hides the
 * dialog.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitToLobbyListener extends ClickListener {
    private Dialog2 dialog;
    private final GameTableScreen chipsWallet;
    private final GameContext game;

    ExitToLobbyListener(Dialog2 dialog, GameTableScreen chipsWallet, GameContext game) {
        this.dialog = dialog;
        this.chipsWallet = chipsWallet;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // SoundManager.instance is created lazily, so the click sound never runs on a null
        // instance.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();

        // A LostChipsDialog appears only when the bottom seat has a bid above zero. WIFI games
        // skip it while in the JOINNING state, and other modes skip it in PRACTICE.
        if (chipsWallet.getBottomSeatBid() > 0) {

            if (game.gameMode == GameContext.GameMode.WIFI) {
                if (game.state != GameContext.GameState.JOINNING) {
                    new LostChipsDialog(game,
                            (long) chipsWallet.getBottomSeatBid(), game.gameServices.lookup("LOST CHIPS")).show(game.stage);
                }
            } else {
                if (game.gameMode != GameContext.GameMode.PRACTICE) {
                    new LostChipsDialog(game,
                            (long) chipsWallet.getBottomSeatBid(), game.gameServices.lookup("LOST CHIPS")).show(game.stage);
                }
            }
        }
        // LobbyScreen gets 0 for WIFI mode and 1 for every other mode.
        game.setScreen(new LobbyScreen(game, game.gameMode == GameContext.GameMode.WIFI ? 0 : 1));

        // The dialog is hidden only after the new screen has been set.
        dialog.hide();
        event.handle();
    }
}
