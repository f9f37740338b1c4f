/*
 * Click handler for the ad video's skip control that forwards the tap to the video view's listener
 * as a skip event.
 */
package app.ui;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class SkipClickListener
  implements View.OnClickListener
{
   private UnityAdsVideoPlayView videoView;

  public SkipClickListener(UnityAdsVideoPlayView paramUnityAdsVideoPlayView)
  {
    this.videoView = paramUnityAdsVideoPlayView;
  }

  public final void onClick(View paramView)
  {
    UnityAdsVideoPlayView.getListener(this.videoView).onVideoSkip();
  }
}
