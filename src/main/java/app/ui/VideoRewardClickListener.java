/*
 * Handles the free-chips video button. When a video may be watched, it logs a click event and
 * passes a ChipsRewardCallback to handleSocialLink; that callback's onDone credits the chips.
 * Otherwise it shows one of two dialogs. The reward popup is hidden in both cases.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class VideoRewardClickListener extends ClickListener {
    RewardPopup2 dialog;
    private final GameContext game;

    VideoRewardClickListener(RewardPopup2 dialog, GameContext game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();

        if (game.canWatchVideo()) {
            game.gameServices.put("EVENT_WATCH_VEDIO", "CLICK", "Recevied Pop");
            // The listener passes itself as parent, so the callback is tied to this popup's click.
            game.gameServices.handleSocialLink(new ChipsRewardCallback(this, game));
        } else {
            // Without an account a plain Dialog2 is shown. With one, a dialog says the video limit
            // is used up, with NoMoreVideosListener attached.
            if (!game.gameServices.hasAccount()) {
                new Dialog2(game, false).show(game.stage);
            } else {
                new Dialog2(game, game.gameServices.lookup("No More Videos"),
                        game.gameServices.lookup("You seem to have exhausted " +
                                "your limit for Free Chips Via watching a video. "
                                + "Try again tomorrow."),
                        new NoMoreVideosListener(this, game), true).show(game.stage);
            }
        }

        // The popup is hidden on every path, after the follow-up dialog or video request has
        // begun.
        dialog.hide();
        event.handle();
    }
}
