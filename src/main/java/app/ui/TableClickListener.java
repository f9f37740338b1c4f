/*
 * Starts play when a lobby table button is clicked. The button's name is an index into betLevels
 * and LobbyScreen.City, and the table cost is betLevels[index] × 1000. In WIFI mode it hosts a
 * hotspot game. In offline mode it first offers a saved game, then opens LevelScreen directly.
 * Online, it requests bot data from the server and leaves the response to
 * CityTableResponseListener. Every path that finds the player short of chips shows the same
 * notice.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.HashMap;

final class TableClickListener extends ClickListener {
    LobbyScreen screen;
    private final Table tableButton;

    TableClickListener(LobbyScreen lobbyScreen, Table table) {
        this.screen = lobbyScreen;
        this.tableButton = table;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        final int betAmount = 1000;
        // The button name must parse as an int index, or parseInt throws. Example: index 2 with
        // betLevels[2] = 5 costs 5 × 1000 = 5000 chips.
        long betCost = screen.betLevels[Integer.parseInt(tableButton.getName())] * betAmount;
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // WIFI hosting: the chosen city's enum name is stored in serverParams before hostGame is
        // called.
        if (screen.game.gameMode == GameContext.GameMode.WIFI) {
            if (betCost <= screen.game.userProfile.chips) {
                screen.game.serverParams.put("city", LobbyScreen.City.values()[Integer.parseInt(this.tableButton.getName())].name());
                ConnectingDialog connectingDialog = screen.game.connectingDialog;
                final String label = screen.game.gameServices.lookup("Creating Hotspot...");
                connectingDialog.countdownLabel.setText(label);
                screen.game.connectingDialog.show(screen.stage);
                screen.game.hostGame();
            } else {
                String dialogText = screen.game.gameServices.lookup("Unfortunately you don't have enough chips to play on this table");
                new NoticeScreen(screen.game, null, dialogText).show(screen.game.stage);
            }
        } else if (screen.game.connectionState == GameContext.ConnectionState.OFFLINE) {
            String gameLevel = LobbyScreen.City.values()[Integer.parseInt(tableButton.getName())].name();
            // A saved game takes precedence unless this is the practice table, whose city name is
            // "p" (case-insensitive). TableDialogListener then receives the dialog's answer
            // together with this table's cost and button.
            if ((screen.game.userProfile.gameSaved) && (gameLevel.compareToIgnoreCase("p") != 0)) {
                new Dialog2(screen.game, new TableDialogListener(this, betCost, tableButton), (byte) 0)
                        .show(screen.game.stage);
            } else if (betCost <= screen.game.userProfile.chips) {
                // The practice table switches to PRACTICE mode; any other offline table resets
                // gameMode to null.
                if (gameLevel.compareToIgnoreCase("p") == 0) {
                    screen.game.gameMode = GameContext.GameMode.PRACTICE;
                } else {
                    screen.game.gameMode = null;
                }
                // The bet is recomputed from betLevels and equals betCost. The last argument is
                // false here, whereas TableDialogListener.onSuccess passes true.
                screen.game.setScreen(new LevelScreen(screen.game, screen.betLevels[Integer.parseInt(this.tableButton.getName())] * betAmount, LobbyScreen.City.values()[Integer.parseInt(this.tableButton.getName())], false));
            } else {
                String dialogText = screen.game.gameServices.lookup("Unfortunately you don't have enough chips to play on this table");
                new NoticeScreen(screen.game, null, dialogText).show(screen.game.stage);
            }
        } else if (betCost <= screen.game.userProfile.chips) {
            // Online play needs a game-services account. Without one, the account dialog is shown
            // and the early return skips event.handle().
            if (!screen.game.gameServices.hasAccount()) {
                new Dialog2(screen.game, true).show(screen.game.stage);
                return;
            }

            ConnectingDialog connectingDialog = screen.game.connectingDialog;
            final String label = screen.game.gameServices.lookup("Joinning Table...");
            connectingDialog.countdownLabel.setText(label);
            // The countdown is started and the "Joinning Table..." label is set before the dialog
            // is shown. CityTableResponseListener hides the dialog on error.
            screen.game.connectingDialog.startCountdown();
            screen.game.connectingDialog.show(screen.game.stage);

            GameContext gameContext = screen.game;
            DialogHelper.ResponseCallback responseListener = new CityTableResponseListener(TableClickListener.this, this.tableButton);
            String url = GameContext.getServerUrl();
            // The request body is the JSON object {"id": user id, "method": "bot_data"},
            // serialised with the game's Json instance and sent to GetDetails.php.
            HashMap<String, String> jsonObject = new HashMap<String, String>();
            jsonObject.put("id", gameContext.userProfile.id);
            jsonObject.put("method", "bot_data");
            gameContext.serverHelper.writeRequest(url + "GetDetails.php", gameContext.json.toJson(jsonObject), responseListener);
        } else {
            String dialogText = screen.game.gameServices.lookup("Unfortunately you don't have enough chips to play on this table");
            new NoticeScreen(screen.game, null, dialogText).show(screen.game.stage);
        }
        // Reached by every branch except the missing-account return.
        event.handle();
    }
}
