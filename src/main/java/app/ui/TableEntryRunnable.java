/*
 * Tries to enter a Wi-Fi table in a named city; the entry cost is the city's bet level times 1000.
 * With enough chips, it closes the connecting dialog, sets WIFI mode, opens a LevelScreen and
 * sends the user's details as a "get_usersDetails" JSON message. Otherwise it dismisses open
 * dialogs and shows a notice about lacking chips.
 */
package app.ui;

public final class TableEntryRunnable implements Runnable {
    private LobbyScreen screen;
    private final String cityName;

    public final void run() {
        // City.valueOf throws IllegalArgumentException for a name that is not a City constant. The
        // ordinal selects the bet level; for example, a bet level of 2 means 2000 chips.
        long chipLevel = this.screen.betLevels[LobbyScreen.City.valueOf(this.cityName).ordinal()] * 1000;
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // Having exactly the required chips is enough, so 2000 chips can enter a 2000-chip table.
        if (chipLevel <= this.screen.game.userProfile.chips) {
            this.screen.game.connectingDialog.hide();
            this.screen.game.gameMode = GameContext.GameMode.WIFI;
            this.screen.game.setScreen(new LevelScreen(this.screen.game, chipLevel, LobbyScreen.City.valueOf(this.cityName), false));
            // params is a shared map, so it is cleared first to keep keys from an earlier message
            // out of this one.
            this.screen.game.params.clear();
            this.screen.game.params.put("method", "get_usersDetails");
            this.screen.game.params.put("name", this.screen.game.userProfile.name);
            this.screen.game.params.put("add", this.screen.game.getAddress());
            this.screen.game.params.put("avtar", this.screen.game.userProfile.avtar);
            this.screen.game.params.put("achievement", this.screen.game.userProfile.achievement);
            this.screen.game.params.put("gameWon", this.screen.game.userProfile.gameWon);
            this.screen.game.params.put("gamePlayed", this.screen.game.userProfile.gamePlayed);
            this.screen.game.params.put("xp", this.screen.game.userProfile.xp);
            this.screen.game.params.put("chips", this.screen.game.userProfile.chips);
            this.screen.game.params.put("deck", this.screen.game.userProfile.deck);
            this.screen.game.params.put("useSocialAvtar", this.screen.game.userProfile.useSocialAvtar);
            this.screen.game.params.put("isBot", false);
            // A null image URL is sent as an empty string, so the key is always present.
            this.screen.game.params.put("img_url", this.screen.game.userProfile.imgUrl == null ? "" : this.screen.game.userProfile.imgUrl);
            // The whole params map is turned into one JSON string with the game's Json instance
            // and sent as a single message.
            this.screen.game.send(this.screen.game.json.toJson(this.screen.game.params));
            return;
        }
        // On this path no LevelScreen opens and no message is sent; only the localized notice
        // appears.
        String message = this.screen.game.gameServices.lookup("Unfortunately you don't have enough chips to play on this table");
        this.screen.game.dismissAll();
        new NoticeScreen(this.screen.game, null, message).show(this.screen.game.stage);
    }

    public TableEntryRunnable(LobbyScreen screen, String cityName) {
        this.screen = screen;
        this.cityName = cityName;
    }
}
