/*
 * Service connection that passes the advertising ID service's binder to a waiting caller.
 * onServiceConnected puts the binder into a blocking queue, and getBinder blocks on take until it
 * arrives. An instance gives up its binder only once.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.unity3d.ads.android.data.UnityAdsAdvertisingId;

import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdConnection implements ServiceConnection {
    private UnityAdsAdvertisingId advertisingId;
    /**
     * Set by the first getBinder call; any later call throws IllegalStateException.
     */
    private boolean taken;
    private final LinkedBlockingQueue binderQueue;

    private AdvertisingIdConnection(UnityAdsAdvertisingId advertisingIdInfo) {
        this.advertisingId = advertisingIdInfo;
        this.taken = false;
        this.binderQueue = new LinkedBlockingQueue();
    }

    /**
     * The byte argument is ignored and only picks out this public constructor.
     */
    public AdvertisingIdConnection(UnityAdsAdvertisingId advertisingIdInfo, byte marker) {
        this(advertisingIdInfo);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            this.binderQueue.put(service);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    /**
     * Blocks until onServiceConnected delivers, so calling it on the thread that runs that
     * callback would wait forever.
     */
    public final IBinder getBinder() throws InterruptedException {
        if (this.taken) {
            throw new IllegalStateException();
        }
        this.taken = true;
        return (IBinder) this.binderQueue.take();
    }
}
