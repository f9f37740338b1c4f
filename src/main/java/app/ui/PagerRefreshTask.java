/*
 * Runnable that sets a pager's scroll state to idle before repopulating its pages around the
 * current item.
 */
package app.ui;

import android.support.v4.view.ViewPager;

public  final class PagerRefreshTask implements Runnable {

	private ViewPager viewPager;

	public PagerRefreshTask(ViewPager viewPager) {
		this.viewPager=viewPager;
	}

	@Override
	public final void run() {
		ViewPager.setScrollStateIdle(viewPager);
		viewPager.populate(viewPager.currentItem);
	}

}
