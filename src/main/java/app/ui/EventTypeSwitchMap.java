/*
 * Static table mapping each WebViewEvent ordinal to a fixed case number, 1 for PlayVideo through 7
 * for NavigateTo, which switch statements look up.
 */
package app.ui;

/**
 * Ordinal lookup table used by switches over {@link WebViewEvent}.
 */
public final class EventTypeSwitchMap
{
	/**
	 * Sized from values(), so every constant has a slot. Slots not written below stay 0, which
	 * matches no case.
	 */
	public static final int[] $SwitchMap$popups$WebViewEvent = new int[WebViewEvent.values().length];

	static
	{
		// Each write sits in its own try. A constant missing at run time (NoSuchFieldError) then
		// leaves only its slot at 0 instead of failing the whole static initializer.
		try
		{
			// For example PlayVideo, first in the enum's declared order and so ordinal 0, gets
			// case 1.
			$SwitchMap$popups$WebViewEvent[WebViewEvent.PlayVideo.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$popups$WebViewEvent[WebViewEvent.PauseVideo.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$popups$WebViewEvent[WebViewEvent.CloseView.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$popups$WebViewEvent[WebViewEvent.LoadComplete.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$popups$WebViewEvent[WebViewEvent.InitComplete.ordinal()] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$popups$WebViewEvent[WebViewEvent.PlayStore.ordinal()] = 6;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$popups$WebViewEvent[WebViewEvent.NavigateTo.ordinal()] = 7;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
