package app.ui;

public final class TableEntryRunnable implements Runnable {
    private LobbyScreen screen;
    private final String cityName;

    public final void run() {
        // The chip level is the city's bet times 1000. cityName must name a City, or valueOf
        // throws.
        long chipLevel = this.screen.cityBets[LobbyScreen.City.valueOf(this.cityName).ordinal()] * 1000;
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // Entry needs chips of at least the chip level, and an equal amount is enough.
        if (chipLevel <= this.screen.game.player.chips) {
            this.screen.game.connectingDialog.hide();
            // The mode is set to WIFI before the screen switches.
            this.screen.game.mode = GameMode.WIFI;
            this.screen.game.setScreen(new LevelScreen(this.screen.game, chipLevel, LobbyScreen.City.valueOf(this.cityName), false));
            // The shared request map is cleared so no keys remain from an earlier call, then
            // refilled with the player's details and sent as JSON.
            this.screen.game.request.clear();
            this.screen.game.request.put("method", "get_usersDetails");
            this.screen.game.request.put("name", this.screen.game.player.name);
            this.screen.game.request.put("add", this.screen.game.getAddress());
            this.screen.game.request.put("avtar", this.screen.game.player.avtar);
            this.screen.game.request.put("achievement", this.screen.game.player.achievement);
            this.screen.game.request.put("gameWon", this.screen.game.player.gameWon);
            this.screen.game.request.put("gamePlayed", this.screen.game.player.gamePlayed);
            this.screen.game.request.put("xp", this.screen.game.player.xp);
            this.screen.game.request.put("chips", this.screen.game.player.chips);
            this.screen.game.request.put("deck", this.screen.game.player.deck);
            this.screen.game.request.put("useSocialAvtar", this.screen.game.player.useSocialAvtar);
            this.screen.game.request.put("isBot", false);
            // A null imgUrl is sent as an empty string.
            this.screen.game.request.put("img_url", this.screen.game.player.imgUrl == null ? "" : this.screen.game.player.imgUrl);
            this.screen.game.send(this.screen.game.gson.toJson(this.screen.game.request));
            return;
        }
        String message = this.screen.game.translator.translate("Unfortunately you don't have enough chips to play on this table");
        // The current dialog is cleared before the insufficient-funds dialog is shown.
        this.screen.game.setDialog(null);
        new InsufficientFundsDialog(this.screen.game, null, message).show(this.screen.game.stage);
    }

    public TableEntryRunnable(LobbyScreen screen, String cityName) {
        this.screen = screen;
        this.cityName = cityName;
    }
}
