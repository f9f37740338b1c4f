/*
 * Handles the spin button on a DialogScreen and ignores clicks while a spin is running. A stored
 * spin count above zero gives a free spin. Otherwise a rewarded video is offered when one can be
 * watched, then a spin paid with 2 cash, and a not-enough-cash notice is the last resort. Each
 * spin picks a new prize index and turns the wheel by an angle worked out from the old and new
 * indexes.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SpinListener extends ClickListener {
    DialogScreen dialog;

    SpinListener(DialogScreen dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // During a spin the click is still marked handled, but nothing else happens.
        if (!this.dialog.spinning) {
            AssetHolder assetHolder = this.dialog.context.assetHolder;
            // The count is only checked here; it is not changed.
            int spins = assetHolder.assets.getInteger(Labels.spinKey, 0);
            if (spins > 0) {
                // The old offset is saved before pickPrize replaces spins. Each index step is 18
                // degrees and 5400 is 15 full turns; for example, old index 3 and new index 7 give
                // spin(-(5400 - 126 + 54)) = spin(-5328).
                int old = this.dialog.spins * 18;
                this.dialog.spins = this.dialog.pickPrize();
                this.dialog.spin(-(5400 - this.dialog.spins * 18 + old));
            } else if (this.dialog.context.canWatchVideo()) {
                if (SoundManager.instance == null) {
                    SoundManager.instance = new SoundManager();
                }
                SoundManager.instance.playButtonClick();
                this.dialog.context.gameServices.put("EVENT_WATCH_VEDIO", "CLICK", "Spin");
                this.dialog.context.gameServices.handleSocialLink(new SpinVideoCallback(this));
            } else if (this.dialog.context.userProfile.cash >= 2) {
                GameContext gameContext = this.dialog.context;
                gameContext.userProfile.cash -= 2;
                int old2 = this.dialog.spins * 18;
                this.dialog.spins = this.dialog.pickPrize();
                this.dialog.spin(-(5400 - this.dialog.spins * 18 + old2));
            } else {
                NoticeScreen dlg = new NoticeScreen(this.dialog.context, null, this.dialog.context.gameServices.lookup("Unfortunately you don't have enough Cash to Spin"));
                dlg.setCashMode(true);
                dlg.show(this.dialog.getStage());
            }
        }
        event.handle();
    }
}
