/*
 * Parcelable creator that rebuilds ProgressBarICS.SavedState objects from a parcel and allocates
 * typed arrays of them for the platform.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.internal.widget.ProgressBarICS;

public final class SavedStateCreator implements
		android.os.Parcelable.Creator {
	   @Override
	   public final Object createFromParcel(Parcel parcel) {
	      return new ProgressBarICS.SavedState(parcel, (byte)0);
	   }

	   @Override
	   public final Object[] newArray(int size) {
	      return new ProgressBarICS.SavedState[size];
	   }
	}
