/*
 * Adapts a ParcelCreator to the platform's class-loader-aware Parcelable.Creator, so objects are
 * read through callbacks.readFromParcel and arrays made through callbacks.newArray.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * API 13 creator: hands the class loader on to the callbacks.
 */
class ParcelableApi13 {
    static <T> Parcelable.Creator<T> register(final ParcelCreator<T> callbacks) {
        return new Parcelable.ClassLoaderCreator<T>() {
            @Override
            public T createFromParcel(Parcel in, ClassLoader loader) {
                return callbacks.readFromParcel(in, loader);
            }

            @Override
            public T createFromParcel(Parcel in) {
                // With no loader from the platform, null is passed on, so readFromParcel must
                // accept a null loader.
                return callbacks.readFromParcel(in, null);
            }

            @Override
            public T[] newArray(int size) {
                return callbacks.newArray(size);
            }
        };
    }
}
