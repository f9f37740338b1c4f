package app.ui;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCompat {
    /**
     * Wraps the given callbacks in a {@link Parcelable.Creator}.
     *
     * @param parcelableCreator a parcelable creator providing creation and parcel callbacks
     * @return a creator that delegates to the given callbacks
     */
    public static <T> Parcelable.Creator<T> createCreator(
            ParcelCreator<T> parcelableCreator) {
        // On API 13 and later the creator is also registered. Callers get the same wrapper type on
        // every level.
        if (Build.VERSION.SDK_INT >= 13) {
            ParcelableApi13.register(parcelableCreator);
        }
        return new CreatorWrapper<T>(parcelableCreator);
    }

    static class CreatorWrapper<T> implements Parcelable.Creator<T> {
        final ParcelCreator<T> delegate;

        public CreatorWrapper(ParcelCreator<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T createFromParcel(Parcel source) {
            // Parcelable.Creator provides no class loader, so null is passed. Implementations must
            // accept a null loader.
            return delegate.readFromParcel(source, null /* loader */);
        }

        @Override
        public T[] newArray(int size) {
            // Creation is delegated because an array of the erased type T cannot be created here.
            return delegate.newArray(size);
        }
    }
}
