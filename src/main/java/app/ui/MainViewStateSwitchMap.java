/*
 * Static table giving the ad main view states case numbers: WebView maps to 1, VideoPlayer to 2,
 * and any other state stays 0.
 */
package app.ui;

import com.unity3d.ads.android.view.UnityAdsMainView;

/**
 * Ordinal lookup table used by switches over the ad main view state.
 */
public final class MainViewStateSwitchMap
{
	public static final int[] $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewState = new int[UnityAdsMainView.UnityAdsMainViewState.values().length];

	static
	{
		// Separate try blocks keep one missing constant from aborting initialization of the class.
		try
		{
			$SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewState[UnityAdsMainView.UnityAdsMainViewState.WebView.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewState[UnityAdsMainView.UnityAdsMainViewState.VideoPlayer.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
