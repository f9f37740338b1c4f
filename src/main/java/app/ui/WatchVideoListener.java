package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Handles the store's free-chips video button. It prompts first, plays the video, or explains why
 * no video is available.
 */
final class WatchVideoListener extends ClickListener {
    StorePage owner;

    private final GameContext game;

    WatchVideoListener(StorePage owner, GameContext game) {
        this.owner = owner;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        if (this.game.canWatchVideo()) {
            this.game.gameServices.put("EVENT_WATCH_VEDIO", "CLICK", "store");
            // The count defaults to 0, so the first two clicks (count 0 or 1) show the prompt.
            // From the third on, the video starts directly.
            int showing = this.game.assetHolder.assets.getInteger(Labels.videoPromptCountKey, 0);
            if (showing < 2) {
                new PromptDialog(this.game, PromptDialog.PromptType.WATCH_VEDIO).show(this.game.stage);
            } else {
                this.game.gameServices.handleSocialLink(new RewardCallback(this, this.game));
            }
        } else if (!this.game.gameServices.hasAccount()) {
            new Dialog2(this.game, false).show(this.game.stage);
        } else {
            new Dialog2(this.game, this.game.gameServices.lookup("No More Videos"), this.game.gameServices.lookup("You seem to have exhausted your limit for Free Chips Via watching a video. Try again tomorrow."), new InviteFlowAction(this, this.game), true).show(this.game.stage);
        }
    }
}
