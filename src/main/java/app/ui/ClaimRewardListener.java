package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClaimRewardListener
        extends ClickListener {
    private RewardDialog2 dialog;
    private final FontHolder game;
    private final long amount;

    ClaimRewardListener(RewardDialog2 dialog, FontHolder game, long amount) {
        this.dialog = dialog;
        this.game = game;
        this.amount = amount;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (Analytics.instance == null) {
            Analytics.instance = new Analytics();
        }
        Analytics.instance.playButtonClick();
        // Chips are credited only when a player exists, but the banner plays either way.
        if (this.game.player != null) {
            this.game.player.chips += this.amount;
        }
        // The cast keeps the low 32 bits, so 3,000,000,000 would show as -1,294,967,296.
        RewardDialog2.showRewardAnimation(this.dialog, (int) this.amount);
        event.handle();
    }
}
