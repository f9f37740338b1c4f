/*
 * Grants the reward after a video finishes: onDone shows a RewardPopup2 for Labels.shortDelayMs
 * and adds that same amount to the profile's chips.
 */
package app.ui;

final class ChipsRewardCallback implements VoidCallback {
    private VideoRewardClickListener parent;
    private final GameContext game;

    ChipsRewardCallback(VideoRewardClickListener parent, GameContext game) {
        this.parent = parent;
        this.game = game;
    }

    @Override
    public final void onDone() {
        new RewardPopup2(game,
                0L,
                Labels.shortDelayMs,
                false)
                .show(game.stage);

        game.userProfile.chips += Labels.shortDelayMs;
    }

}
