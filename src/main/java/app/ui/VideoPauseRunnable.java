/*
 * Pauses the video in a video play view, lets the screen turn off again, then passes the view to a
 * static helper of the view class.
 */
package app.ui;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoPauseRunnable implements Runnable
{
	private UnityAdsVideoPlayView view;
	
	public VideoPauseRunnable(UnityAdsVideoPlayView view)
	{
		this.view=view;
	}

	@Override
	public final void run()
	{
		UnityAdsVideoPlayView.getVideoView(view).pause();
		this.view.setKeepScreenOn(false);
		UnityAdsVideoPlayView.ˎ(view);
	}
}
