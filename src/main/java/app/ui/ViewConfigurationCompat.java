/*
 * Chooses a touch-slop source once when the class loads, depending on whether the SDK level is 11
 * or higher.
 */
package app.ui;

import android.os.Build;
import android.view.ViewConfiguration;

public class ViewConfigurationCompat {

	static ViewConfigImpl impl;
	static {
		if (Build.VERSION.SDK_INT >= 11) {
			impl = new ApiV11Impl();
		} else {
			impl = new BaseImpl();
		}
	}

	public static int getScaledTouchSlop(ViewConfiguration viewConfig) {
		return impl.getScaledTouchSlop(viewConfig);
	}

	interface ViewConfigImpl {
		int getScaledTouchSlop(ViewConfiguration viewConfig);
	}

	static class BaseImpl implements ViewConfigImpl {
		@Override
		public int getScaledTouchSlop(ViewConfiguration viewConfig) {
			return viewConfig.getScaledTouchSlop();
		}
	}

	static class ApiV11Impl implements ViewConfigImpl {
		@Override
		public int getScaledTouchSlop(ViewConfiguration viewConfig) {
			// On API 11 and above, the value comes from ViewConfigCompat.getPagingTouchSlop, not
			// from getScaledTouchSlop as in BaseImpl.
			return ViewConfigCompat.getPagingTouchSlop(viewConfig);
		}
	}

}
