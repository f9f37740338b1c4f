/*
 * Runnable that, when run, passes the play view held by its VideoState owner to
 * UnityAdsVideoPlayView.ﾞ.
 */
package app.ui;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

final class VideoRunnableB implements Runnable {
    private VideoState owner;

    VideoRunnableB(VideoState videoState) {
        this.owner = videoState;
    }

    @Override
    public final void run() {
        UnityAdsVideoPlayView.ﾞ(this.owner.playView);
    }
}
