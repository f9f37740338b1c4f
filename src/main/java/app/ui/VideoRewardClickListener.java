package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class VideoRewardClickListener extends ClickListener {
    GameScreen2 dialog;
    private final FontHolder game;

    VideoRewardClickListener(GameScreen2 dialog, FontHolder game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Created lazily so the click sound plays even if no instance exists yet.
        if (Analytics.instance == null) {
            Analytics.instance = new Analytics();
        }
        Analytics.instance.playButtonClick();

        if (game.isVideoReady()) {
            game.ads.trackEvent("EVENT_WATCH_VEDIO", "CLICK", "Recevied Pop");
            game.ads.showRewardedVideo(new ChipsRewardCallback(this, game));
        } else {
            // Reached only when no video is ready. The limit decides which explanation dialog
            // appears.
            if (!game.ads.isVideoLimitReached()) {
                new Dialog2(game, false).show(game.stage);
            } else {
                new Dialog2(game, game.ads.localize("No More Videos"),
                        game.ads.localize("You seem to have exhausted " +
                                "your limit for Free Chips Via watching a video. "
                                + "Try again tomorrow."),
                        new NoMoreVideosListener(this, game), true).show(game.stage);
            }
        }

        // The offering dialog is hidden on every path.
        dialog.hide();
        event.handle();
    }
}
