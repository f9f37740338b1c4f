/*
 * Parcelable.Creator that rebuilds ActionMenuPresenter.SavedState from a Parcel and allocates
 * typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.internal.view.menu.ActionMenuPresenter;

public final class ActionMenuStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ActionMenuPresenter.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // Every slot of the new array starts as null.
        return new ActionMenuPresenter.SavedState[i];
    }
}
