/*
 * Starts joining a table. If already connected, it fills in any missing "start" and "cards" server
 * parameters and seats the user at place 0 under the key "bot0". It then opens a LevelScreen for
 * the city at that city's bet level. If not connected, it shows the connecting dialog and sends
 * "get_city" instead.
 */
package app.ui;

import com.badlogic.gdx.math.MathUtils;

public final class JoinTableRunnable implements Runnable {
    private LobbyScreen screen;

    public final void run() {
        if (this.screen.game.connected) {
            if (!this.screen.game.serverParams.containsKey("start")) {
                // The starting seat is a random number from 0 to 3, with both ends included,
                // stored as a string. It is set only when absent, so an existing value is kept.
                this.screen.game.serverParams.put("start", new StringBuilder(String.valueOf(MathUtils.random(0, 3))).toString());
            }
            if (!this.screen.game.serverParams.containsKey("cards")) {
                // Reshuffle until the deal is valid.
                do {
                    GameTableScreen.initCardCodes();
                } while (!GameTableScreen.isValidDeal(GameTableScreen.cardCodes));
                // Any square brackets are removed from the joined card codes, leaving a plain
                // comma-separated list.
                this.screen.game.serverParams.put("cards", GameTableScreen.cardCodes.toString(",").replace("[", "").replace("]", ""));
            }
            this.screen.game.userProfile.add = this.screen.game.getAddress();
            this.screen.game.userProfile.tablePlace = 0;
            this.screen.game.profiles.put("bot0", this.screen.game.userProfile);
            // The city name from the server parameters picks a bet level by its City ordinal. For
            // example, a bet level of 5 gives a chip level of 5000.
            long chipLevel = this.screen.betLevels[LobbyScreen.City.valueOf(this.screen.game.serverParams.get("city")).ordinal()] * 1000;
            this.screen.game.setScreen(new LevelScreen(this.screen.game, chipLevel, LobbyScreen.City.valueOf(this.screen.game.serverParams.get("city")), false));
            // Returning here keeps the connected path from also sending the "get_city" request
            // below.
            return;
        }
        this.screen.game.connectingDialog.countdownLabel.setText(this.screen.game.gameServices.lookup("Joinning Table..."));
        this.screen.game.connectingDialog.show(this.screen.game.stage);
        this.screen.game.send("get_city");
    }

    public JoinTableRunnable(LobbyScreen screen) {
        this.screen = screen;
    }
}
