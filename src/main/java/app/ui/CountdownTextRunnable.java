/*
 * Refreshes the Unity Ads video view's countdown label with the whole seconds left, worked out
 * from the timer's duration and current position.
 */
package app.ui;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

final class CountdownTextRunnable implements Runnable {
    private VideoPlayTimer state;
    CountdownTextRunnable(VideoPlayTimer state_) {
        this.state = state_;
    }
    @Override
    public final void run() {
        if (UnityAdsVideoPlayView.getTimeLeftText(this.state.videoView) != null) {
            // Seconds left are rounded up. With duration 30000 and position 12400, 17600 / 1000 =
            // 17.6 becomes 18, so the label never shows 0 while any time remains.
            UnityAdsVideoPlayView.getTimeLeftText(this.state.videoView).setText("" + Math.round(Math.ceil((this.state.duration - this.state.position.floatValue()) / 1000.0F)));
        }
    }
}
