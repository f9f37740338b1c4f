/*
 * Parcelable creator that reads AbsSpinnerICS saved state from a parcel and allocates arrays of
 * that state type.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.internal.widget.AbsSpinnerICS;

public final class SpinnerSavedStateCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new AbsSpinnerICS.SavedState(parcel, (byte)0);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AbsSpinnerICS.SavedState[size];
    }
}
