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
        // Sets ˊ's current item to ˋ minus one, so from ˋ 0 the requested item is -1.
        this.tabStrip.ˊ.setCurrentItem(this.tabStrip.ˊ.ˋ - 1);
    }
}
