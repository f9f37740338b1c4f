package app.ui;

import android.support.v4.view.PagerTabStrip;
import android.view.View;

public final class PreviousTabClickListener implements View.OnClickListener {
    private PagerTabStrip tabStrip;

    public PreviousTabClickListener(PagerTabStrip pagerTabStrip) {
        this.tabStrip = pagerTabStrip;
    }

    @Override
    public final void onClick(View view) {
        // Sets pager's current item to currentItem minus one, so from currentItem 0 the requested item is -1.
        this.tabStrip.pager.setCurrentItem(this.tabStrip.pager.currentItem - 1);
    }
}
