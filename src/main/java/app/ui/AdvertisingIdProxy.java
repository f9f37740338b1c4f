/*
 * Binder client for the Google Play services advertising ID interface. Each call writes the
 * interface token and its arguments into pooled Parcels and makes a synchronous transact call with
 * a fixed code. It then rethrows any remote exception carried in the reply and reads the result.
 * Both parcels are recycled in finally, on success and on failure alike.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdInterface {
    private IBinder remote;

    public AdvertisingIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final String getId() throws RemoteException {
        String id = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // A flags value of 0 makes transact wait for the reply before readException runs.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            id = reply.readString();
            return id;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean getEnabled(boolean flag) throws RemoteException {
        boolean enabled = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // The boolean is sent as an int, 1 for true and 0 for false.
            data.writeInt(flag ? 1 : 0);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            // Only a reply of 0 gives false; any other value, for example 2, returns true.
            if (0 == reply.readInt()) {
                enabled = false;
            }
            return enabled;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
