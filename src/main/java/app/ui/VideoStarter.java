/*
 * Starts playback on the play view's video view and keeps the screen on while it plays.
 */
package app.ui;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoStarter implements Runnable {
   private UnityAdsVideoPlayView view;

   public VideoStarter(UnityAdsVideoPlayView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      UnityAdsVideoPlayView.getVideoView(this.view).start();
      this.view.setKeepScreenOn(true);
   }
}
