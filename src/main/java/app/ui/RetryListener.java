package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RetryListener extends ClickListener {
    private Dialog2 dialog;
    private final GameTable chipsWallet;
    private final FontHolder game;

    RetryListener(Dialog2 dialog, GameTable chipsWallet, FontHolder game) {
        this.dialog = dialog;
        this.chipsWallet = chipsWallet;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (Analytics.instance == null) {
            Analytics.instance = new Analytics();
        }
        Analytics.instance.playButtonClick();

        // Bidding is restarted on the table before the screen switches away.
        chipsWallet.onBiddingStart();
        // This is the same lobby argument that leaving a non-Wi-Fi game uses.
        game.setScreen(new LobbyScreen(game, 1));

        dialog.hide();
        event.handle();
    }
}
