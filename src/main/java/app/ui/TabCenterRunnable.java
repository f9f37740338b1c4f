/*
 * Scrolls a tab strip so the given tab sits centred, then clears the container's tabSelector. The
 * target x is the tab's left edge minus half the spare width: a container 400 wide and a tab 100
 * wide at left 500 give 500 − 150 = 350.
 */
package app.ui;

import android.support.v7.internal.widget.ScrollingTabContainerView;
import android.view.View;

public final class TabCenterRunnable implements Runnable {
	private ScrollingTabContainerView tabContainer;
	private View tab;

	public TabCenterRunnable(ScrollingTabContainerView tabContainer, View tab) {
		this.tabContainer = tabContainer;
		this.tab = tab;
	}

	@Override
	public final void run() {
		final int scrollPos = tab.getLeft()
				- (tabContainer.getWidth() - tab.getWidth()) / 2;
		tabContainer.smoothScrollTo(scrollPos, 0);
		tabContainer.tabSelector = null;
	}
}
