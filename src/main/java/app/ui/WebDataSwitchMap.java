/*
 * Builds two static ordinal-to-case tables: one for AnalyticsEvent constants and one for
 * UnityAdsWebData video positions.
 */
package app.ui;

import com.unity3d.ads.android.webapp.UnityAdsWebData;

/**
 * Ordinal lookup tables used by switches over web request types and video positions.
 */
public final class WebDataSwitchMap
{
	/**
	 * Indexed by AnalyticsEvent ordinal: VideoPlan gets 1, VideoViewed 2, Unsent 3 and Analytics
	 * 4. Any other constant stays 0.
	 */
	public static final int[] $SwitchMap$popups$WebRequestType = new int[AnalyticsEvent.values().length];
	/**
	 * Has no initializer; the static block below assigns it before filling its entries.
	 */
	public static final int[] $SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition;

	static
	{
		// One try per entry, so a constant missing at run time leaves only its own slot at 0.
		try
		{
			$SwitchMap$popups$WebRequestType[AnalyticsEvent.VideoPlan.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$popups$WebRequestType[AnalyticsEvent.VideoViewed.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$popups$WebRequestType[AnalyticsEvent.Unsent.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$popups$WebRequestType[AnalyticsEvent.Analytics.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
		// Must come before the try blocks below, which write into this array.
		$SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition = new int[UnityAdsWebData.UnityAdsVideoPosition.values().length];
		try
		{
			// Case numbers follow the order of these blocks, not ordinals: FirstQuartile 1,
			// MidPoint 2, ThirdQuartile 3, End 4 and Start 5.
			$SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition[UnityAdsWebData.UnityAdsVideoPosition.FirstQuartile.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition[UnityAdsWebData.UnityAdsVideoPosition.MidPoint.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition[UnityAdsWebData.UnityAdsVideoPosition.ThirdQuartile.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition[UnityAdsWebData.UnityAdsVideoPosition.End.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition[UnityAdsWebData.UnityAdsVideoPosition.Start.ordinal()] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
