package android.support.v4.view;

import android.os.Parcel;

/**
 * Stand-in for the support-v4 (release 19/20) ViewPager, with the members app.ui calls under the
 * shrunk names the app's copy gave them. It holds the current item and shows nothing.
 */
public class ViewPager {
    /** mCurItem */
    public int currentItem;

    public void setCurrentItem(int item) {
        this.currentItem = item;
    }

    /** setScrollState(SCROLL_STATE_IDLE) */
    public static void setScrollStateIdle(ViewPager pager) {
    }

    /** populate */
    public void populate(int currentItem) {
    }

    /** ItemInfo */
    public static class u2ca {
        /** the position */
        public int ˊ;
    }

    public static class SavedState {
        public SavedState(Parcel in, ClassLoader loader) {
        }
    }
}
