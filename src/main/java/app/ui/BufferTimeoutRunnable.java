/*
 * When run, logs that buffering took too long and cancels playback on the play view that the
 * VideoState owner holds at run time, not at construction.
 */
package app.ui;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

final class BufferTimeoutRunnable implements Runnable {
    private VideoState owner;

    BufferTimeoutRunnable(VideoState videoState) {
        this.owner = videoState;
    }

    @Override
    public final void run() {
        UnityAdsDeviceLog.error("Buffering taking too long.. cancelling video play");
        UnityAdsVideoPlayView.cancelPlayback(this.owner.playView);
    }
}
