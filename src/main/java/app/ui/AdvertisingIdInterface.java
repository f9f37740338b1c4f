/*
 * Binder interface that returns an advertising id and an enabled flag; either call can throw
 * RemoteException.
 */
package app.ui;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    String getId() throws RemoteException;
    boolean getEnabled(boolean preference) throws RemoteException;
}
