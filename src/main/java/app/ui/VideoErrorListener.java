/*
 * MediaPlayer error handler for the ad video view that logs both error codes and cancels playback.
 */
package app.ui;

import android.media.MediaPlayer;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoErrorListener
  implements MediaPlayer.OnErrorListener
{
  private UnityAdsVideoPlayView videoView;

  public VideoErrorListener(UnityAdsVideoPlayView paramUnityAdsVideoPlayView)
  {
    this.videoView = paramUnityAdsVideoPlayView;
  }

  public final boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2)
  {
    UnityAdsDeviceLog.error("For some reason the device failed to play the video (error: " + paramInt1 + ", " + paramInt2 + "), a crash was prevented.");
    UnityAdsVideoPlayView.cancelPlayback(this.videoView);
    // Returning true marks the error as handled, so MediaPlayer does not go on to call its
    // completion listener.
    return true;
  }
}
