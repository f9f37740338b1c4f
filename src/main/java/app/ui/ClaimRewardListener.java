/*
 * Handles a click on the claim button of RewardDialog2. It plays the click sound, adds the stored
 * amount to the profile's chips, then starts the dialog's reward animation, which hides the dialog
 * when it finishes.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClaimRewardListener
        extends ClickListener {
    private RewardDialog2 dialog;
    private final GameContext game;
    private final long amount;

    ClaimRewardListener(RewardDialog2 dialog, GameContext game, long amount) {
        this.dialog = dialog;
        this.game = game;
        this.amount = amount;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // With no profile loaded the chips are not credited, but the animation below still runs.
        if (this.game.userProfile != null) {
            this.game.userProfile.chips += this.amount;
        }
        // The banner shows the amount narrowed to int, while the profile above receives the full
        // long.
        RewardDialog2.showRewardAnimation(this.dialog, (int) this.amount);
        event.handle();
    }
}
