package app.ui;

final class RewardCallback implements VoidCallback {
    private WatchVideoListener owner;

    private final GameContext game;

    RewardCallback(WatchVideoListener owner, GameContext game) {
        this.owner = owner;
        this.game = game;
    }

    @Override
    public void onDone() {
        // Labels.shortDelayMs is both the amount shown and the chips credited, so the two
        // always match.
        new RewardPopup2(this.game, 0L, Labels.shortDelayMs, false).show(this.game.stage);
        GameContext gameContext = this.game;
        gameContext.userProfile.chips += Labels.shortDelayMs;
    }
}
