/*
 * Updates the skip prompt of a playing video. When the play view has skip text and the owner is
 * not marked skipped, it shows the skip button and writes the whole seconds left before skipping
 * is allowed.
 */
package app.ui;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

final class SkipCountdownRunnable implements Runnable {
    private VideoState owner;

    SkipCountdownRunnable(VideoState videoState) {
        this.owner = videoState;
    }

    @Override
    public final void run() {
        // Both the skip text and the skipped flag are read on each run, so the prompt stops
        // updating once the owner is marked skipped.
        if (UnityAdsVideoPlayView.getSkipText(this.owner.playView) != null
                && !this.owner.skipped) {
            UnityAdsVideoPlayView.getSkipButton(this.owner.playView).setVisibility(
                    View.VISIBLE);
            // Example: getSkipDelaySeconds at 5 and position 3200 give (5000 - 3200) / 1000 = 1.8, which is rounded
            // up to 2.
            float val = (UnityAdsVideoPlayView.getSkipDelaySeconds(this.owner.playView)
                    * 1000L - this.owner.position.floatValue()) / 1000.0F;
            // Math.round only converts the already whole ceil result to a long.
            long currentSkipDelayLeftInSec = Math.round(Math.ceil(val));
            UnityAdsVideoPlayView.getSkipText(this.owner.playView).setText(
                    "You can skip this video in "
                            + currentSkipDelayLeftInSec + " seconds");
        }
    }
}
