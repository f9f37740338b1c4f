/*
 * Click handler that moves the pager behind a tab strip one page forward, reading the pager's
 * current item directly.
 */
package app.ui;

import android.support.v4.view.PagerTabStrip;
import android.view.View;

public  final class NextTabClickListener implements View.OnClickListener {
	

	

	private PagerTabStrip tabStrip;

	public NextTabClickListener(PagerTabStrip pagerTabStrip) {
		tabStrip = pagerTabStrip;
	}

	

	@Override
	public final void onClick(View view) {
		tabStrip.pager.setCurrentItem(tabStrip.pager.currentItem + 1);
	}
}
