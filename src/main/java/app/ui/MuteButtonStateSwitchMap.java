/*
 * Static table mapping the ad mute-button states to case numbers: UnMuted to 1 and Muted to 2.
 */
package app.ui;

import com.unity3d.ads.android.view.UnityAdsMuteVideoButton;

/**
 * Ordinal lookup table used by switches over the mute button state.
 */
public final class MuteButtonStateSwitchMap
{
	/**
	 * Indexed by ordinal and sized from values(). Any state without an entry below reads 0 and so
	 * falls to the default case.
	 */
	public static final int[] $SwitchMap$com$unity3d$ads$android$view$UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState = new int[UnityAdsMuteVideoButton.UnityAdsMuteVideoButtonState.values().length];

	static
	{
		// Each write is wrapped alone so a NoSuchFieldError for one constant leaves the other
		// entry set.
		try
		{
			$SwitchMap$com$unity3d$ads$android$view$UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState[UnityAdsMuteVideoButton.UnityAdsMuteVideoButtonState.UnMuted.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$unity3d$ads$android$view$UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState[UnityAdsMuteVideoButton.UnityAdsMuteVideoButtonState.Muted.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
