/*
 * Runnable that, when run, passes the play view held by its VideoState owner to
 * UnityAdsVideoPlayView.ᵔ.
 */
package app.ui;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

final class VideoRunnableC implements Runnable {
    private VideoState owner;

    VideoRunnableC(VideoState videoState) {
        this.owner = videoState;
    }

    @Override
    public final void run() {
        UnityAdsVideoPlayView.ᵔ(this.owner.playView);
    }
}
