package app.ui;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.UnityAdsDeviceLog;

public final class AdsReadyRunnable implements Runnable {
    @Override
    public final void run() {
        // Fetch completion is reported only when this check is false.
        if (!UnityAds.ᐝ()) {
            UnityAdsDeviceLog.debug("Unity Ads ready.");
            UnityAds.ˏ().onFetchCompleted();
            UnityAds.ʻ();
        }
    }
}
