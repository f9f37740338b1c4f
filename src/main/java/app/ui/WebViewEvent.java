/*
 * Events passed to or from a web view. Each constant prints as a fixed string instead of its own
 * name.
 */
package app.ui;

public enum WebViewEvent
{
	PlayVideo, PauseVideo, CloseView, LoadComplete, InitComplete, PlayStore, NavigateTo;
	
	@Override
	public final String toString()
	{
		// Stays null only for a constant that has no case below. Every current constant has one.
		String retVal = null;

		switch (this)
		{
		// Most strings are the name with a lowercase first letter. CloseView gives "close" and
		// PlayStore gives "appStore".
		case PlayVideo:
			retVal = "playVideo";
			break;
		case PauseVideo:
			retVal = "pauseVideo";
			break;
		case CloseView:
			retVal = "close";
			break;
		case LoadComplete:
			retVal = "loadComplete";
			break;
		case InitComplete:
			retVal = "initComplete";
			break;
		case PlayStore:
			retVal = "appStore";
			break;
		case NavigateTo:
			retVal = "navigateTo";
			break;
		}

		return retVal;
	}
}
