package app.ui;

import android.view.Window;

/**
 * Wraps the window callback of an activity.
 */
class WindowCallbackWrapper {
	final Window.Callback wrapped;

	WindowCallbackWrapper(Window.Callback wrapped) {
		this.wrapped = wrapped;
	}
}
