/*
 * Parcel creator that rebuilds a ViewPager saved state from a parcel with the given class loader,
 * and allocates typed arrays of saved states.
 */
package app.ui;

import android.os.Parcel;
import android.support.v4.view.ViewPager;

public final class RewardStateCreator implements ParcelCreator {
	@Override
	public final Object readFromParcel(Parcel parcel, ClassLoader loader)
    {
      return new ViewPager.SavedState(parcel, loader);
    }

	@Override
	public final Object[] newArray(int size)
    {
      return new ViewPager.SavedState[size];
    }
}
