package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.internal.widget.ActionBarView;

public final class ActionBarSavedStateCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new ActionBarView.SavedState(parcel, (byte)0);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // The array has the concrete SavedState element type, so callers can cast it to that array
        // type.
        return new ActionBarView.SavedState[size];
    }
}
