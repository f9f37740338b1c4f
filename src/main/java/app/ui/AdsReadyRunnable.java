/*
 * Sends onFetchCompleted to the Unity Ads listener once; after the ready-sent flag is set, later
 * runs do nothing.
 */
package app.ui;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.UnityAdsDeviceLog;

public final class AdsReadyRunnable implements Runnable {
    @Override
    public final void run() {
        if (!UnityAds.isReadySent()) {
            UnityAdsDeviceLog.debug("Unity Ads ready.");
            UnityAds.getListener().onFetchCompleted();
            UnityAds.markReadySent();
        }
    }
}
