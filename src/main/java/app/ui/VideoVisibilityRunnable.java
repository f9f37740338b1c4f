/*
 * Applies a visibility value to a video play view's buffering indicator when there is one, then
 * chooses a follow-up step from the visibility, animate and immediate flags.
 */
package app.ui;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoVisibilityRunnable implements Runnable
{
	private UnityAdsVideoPlayView view;
	private int visibility;
	private boolean animate;
	private boolean immediate;

	public VideoVisibilityRunnable(UnityAdsVideoPlayView view, int visibility, boolean animate, boolean immediate)
	{
		this.view=view;
		this.visibility = visibility;
		this.animate = animate;
		this.immediate = immediate;
	}

	@Override
	public final void run()
	{
		if (UnityAdsVideoPlayView.getBufferingView(view)!= null) {
			UnityAdsVideoPlayView.getBufferingView(view).setVisibility(this.visibility);
		}
		// 0 is View.VISIBLE. If the view has no skip button, one is created before the step that
		// follows.
		if (this.visibility == 0)
		{
			if (UnityAdsVideoPlayView.getSkipButton(view) == null) {
				UnityAdsVideoPlayView.createSkipButton(view);
			}
			UnityAdsVideoPlayView.ᐨ(view);
		}
		else if (!this.animate)
		{
			UnityAdsVideoPlayView.ﾞ(view);
		}
		else
		{
			// With animate set, the immediate flag selects a different static helper and returns
			// at once.
			if (this.immediate)
			{
				UnityAdsVideoPlayView.ᐨ(view);
				return;
			}
			UnityAdsVideoPlayView.ﹳ(view);
		}
	}
}
