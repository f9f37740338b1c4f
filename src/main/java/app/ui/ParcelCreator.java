package app.ui;

import android.os.Parcel;

/**
 * Callbacks that create objects from a parcel.
 */
public interface ParcelCreator<T> {

    /**
     * Creates a new object from the given parcel.
     *
     * @param parcel Parcel to read from.
     * @param loader ClassLoader, may be null
     */
    T readFromParcel(Parcel parcel, ClassLoader loader);

    /**
     * Create an array of the object being created.
     *
     * @param size Size of array
     */
    T[] newArray(int size);
}
