/*
 * Runnable that, when run, passes the play view held by its VideoState owner to
 * UnityAdsVideoPlayView.ᐨ.
 */
package app.ui;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

final class VideoRunnableA implements Runnable {
    private VideoState owner;

    VideoRunnableA(VideoState videoState) {
        this.owner = videoState;
    }

    @Override
    public final void run() {
        UnityAdsVideoPlayView.ᐨ(this.owner.playView);
    }
}
