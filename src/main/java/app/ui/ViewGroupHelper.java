/*
 * Static pass-through that sets whether the view group splits motion events across its children.
 */
package app.ui;

import android.view.ViewGroup;

class ViewGroupHelper {
	public static void setSplittingEnabled(ViewGroup viewGroup, boolean z) {
		viewGroup.setMotionEventSplittingEnabled(z);
	}
}
