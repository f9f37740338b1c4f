/*
 * Sorts ViewPager.u2ca objects in ascending order of their ˊ int field, since a negative
 * difference places the first argument earlier.
 */
package app.ui;

import android.support.v4.view.ViewPager;

import java.util.Comparator;

public final class ItemPositionComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ViewPager.u2ca first = (ViewPager.u2ca) obj;
        ViewPager.u2ca second = (ViewPager.u2ca) obj2;
        return first.ˊ - second.ˊ;
    }
}
