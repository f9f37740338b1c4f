/*
 * Parcelable.Creator that rebuilds SlidingPaneLayout.SavedState from a Parcel and allocates typed
 * arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.widget.SlidingPaneLayout;

public final class SlidingPaneStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SlidingPaneLayout.SavedState(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SlidingPaneLayout.SavedState[i];
    }
}
