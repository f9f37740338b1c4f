/*
 * Handles the lobby connect button. It plays the click sound and shows the connecting dialog with
 * the looked-up "Connecting..." text. Depending on the Wi-Fi check, it then either hands a new
 * PlayerData to the game services or joins the lobby. The callback runs last.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConnectClickListener extends ClickListener {
    private LobbyScreen lobby;
    private final ClickCallback popup;

    public final void clicked(final InputEvent event, final float x, final float y) {
        event.handle();
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // The label text goes through gameServices.lookup, so the dialog shows whatever that
        // lookup returns for the key. The text is set before the dialog appears on the lobby
        // stage.
        this.lobby.game.connectingDialog.countdownLabel.setText(this.lobby.game.gameServices.lookup("Connecting..."));
        this.lobby.game.connectingDialog.show(this.lobby.stage);
        final GameContext game2 = this.lobby.game;
        // With no Wi-Fi address, a PlayerData goes to the platform instead of joining
        // the lobby.
        if (ServerConfig.getWifiAddress() == null) {
            game2.gameServices.handlePlayerData(new PlayerData(game2));
        } else {
            game2.joinLobby(null);
        }
        // The callback runs after either branch, whichever way the Wi-Fi check went.
        this.popup.onClick();
    }

    ConnectClickListener(LobbyScreen lobby, ClickCallback p) {
        super();
        this.lobby = lobby;
        this.popup = p;
    }
}
