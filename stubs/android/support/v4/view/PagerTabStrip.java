package android.support.v4.view;

/**
 * Stand-in for the support-v4 (release 19/20) PagerTabStrip, with the field app.ui uses under the
 * name of what it holds.
 */
public class PagerTabStrip {
    /** the pager */
    public ViewPager pager;
}
